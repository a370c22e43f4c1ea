/*
 * Entry screen that shows either the login and sign-up buttons or a check-in button, based on a
 * stored login flag. It checks that flag again in onResume each time the screen comes back to the
 * front. Check-in starts a ZXing QR scan with QrScannerActivity as the capture screen, and the
 * result comes back through onActivityResult. Scanned text of the form ssid@password@tableName
 * stores the table name in the app-wide preferences and the Wi-Fi credentials in this activity's
 * preferences, then starts SplashGetContentActivity. mpref is set in onCreate and must exist
 * before onResume reads it.
 */
package com.norvonix.spicetabbyod;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.utilities.ParamDefaults;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class StartActivity extends AppCompatActivity {

    //-----------------------------------------------------------------
    //region Global Vars
    private SharedPreferences mpref;
    /**
     * Request code for the sign-up launch; onActivityResult never compares against it.
     */
    private static final int REQUEST_SIGNUP = 0;
    Button buttonAsCheckIn, buttonAsLogin, buttonAsReg;
    private final String TAG = getClass().getSimpleName();
    /**
     * Set together with wifiPass from a valid scan in onActivityResult, and null until one
     * arrives.
     */
    private String wifiSsid;
    private String wifiPass;
    //endregion
    //-----------------------------------------------------------------
    //region Over Ride Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists from Lollipop, but the test is strictly greater, so API 21
        // itself keeps the default status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setContentView(R.layout.activity_start);
        // The same file holds the login flag read in onResume and the Wi-Fi credentials written by
        // callSplashGetContentActivity; its name comes from a string resource.
        mpref = getSharedPreferences(getString(R.string.sharedpreference),
                Context.MODE_PRIVATE);

        buttonAsCheckIn = (Button) findViewById(R.id.buttonAsCheckIn);
        buttonAsCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentIntegrator integrator = new IntentIntegrator(StartActivity.this);
                // An unlocked orientation lets the scanner screen follow device rotation.
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(QrScannerActivity.class);
                integrator.setPrompt("Please scan the QR code on your table.");
                // Returns at once; the scanned text arrives later in onActivityResult.
                integrator.initiateScan();
            }
        });
        buttonAsLogin = (Button) findViewById(R.id.buttonAsLogin);
        buttonAsLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start the Login activity
                Intent intent = new Intent(StartActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        buttonAsReg = (Button) findViewById(R.id.buttonAsReg);
        buttonAsReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start the Signup activity
                Intent intent = new Intent(getApplicationContext(), SignUpActivity.class);
                startActivityForResult(intent, REQUEST_SIGNUP);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to false, so with no stored flag the login and sign-up buttons are shown.
        boolean isLoggedIn = mpref.getBoolean(ParamDefaults.LOGIN_STATUS, false);
        // Because this runs on every return to the screen, a login done in LoginActivity switches
        // the buttons without recreating this activity.
        if (isLoggedIn) {
            buttonAsLogin.setVisibility(View.GONE);
            buttonAsReg.setVisibility(View.GONE);
            buttonAsCheckIn.setVisibility(View.VISIBLE);
        } else {
            buttonAsCheckIn.setVisibility(View.GONE);
            buttonAsLogin.setVisibility(View.VISIBLE);
            buttonAsReg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //retrieve scan result
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's, so other
        // results, such as the sign-up one, go to super.
        if (scanningResult != null) {
            //we have a result

            if (scanningResult.getContents() == null) {

                // A result with null contents means the scanner closed without reading a code, for
                // example when the user backed out.
                Toast toast = Toast.makeText(this,
                        "Please scan the QR code to enter into the app ! ", Toast.LENGTH_LONG);
                toast.show();

            } else {
                String scantext = scanningResult.getContents().trim();

                // Text without an '@' is ignored, and no message is shown.
                if (scantext != null && scantext.length() > 0 && scantext.contains("@")) {
                    // expected format: ssid@password@tableName
                    String[] scan_val = scantext.split("@");
                    if (scan_val.length >= 3) {
                        String displayName = scan_val[2];
                        wifiSsid = scan_val[0];
                        wifiPass = scan_val[1];

                        try {
                            // A failure while storing the table name is only printed, and the flow
                            // still goes on to the splash screen.
                            SpiceTab.mSharedPreferenes.putData(getString(R.string.tableno), displayName, SharedPreferenceOperation.STRING);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        callSplashGetContentActivity(wifiSsid, wifiPass);
                    }
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    //endregion
    //-----------------------------------------------------------------
    //region Other Methods

    private void isWifiPermissionEnabled() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 74565);

            }
            else{
                callSplashGetContentActivity(wifiSsid, wifiPass);
            }
        }

    }

    /**
     * Saves the credentials first, then starts SplashGetContentActivity. CLEAR_TOP with SINGLE_TOP
     * reuses an instance already on the stack instead of stacking another. apply writes to disk in
     * the background, but the in-memory values change at once.
     */
    private void callSplashGetContentActivity(String ssid, String pass) {
        Intent splashIntent = new Intent(this, SplashGetContentActivity.class);
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        SharedPreferences.Editor edit = mpref.edit();
        edit.putString(ParamDefaults.SP_WIFI_SSID, ssid);
        edit.putString(ParamDefaults.SP_WIFI_PASSWORD, pass);
        edit.apply();

        splashIntent.setAction(SplashGetContentActivity.ACTION_FROM_START_ACTIVITY);
        startActivity(splashIntent);
    }
    //endregion
    //-----------------------------------------------------------------
}
