package com.norvonix.spicetabbyod;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The table QR code scanner that StartActivity hands to IntentIntegrator.
 */
public class QrScannerActivity extends CaptureActivity {
}
