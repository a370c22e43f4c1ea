package com.norvonix.spicetabbyod.payment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norvonix.spicetabbyod.R;

import paymentgateway.PaymentGateway;

/**
 * Online payment of the bill. The amount comes in the "value" extra; the payment gateway's answer
 * is shown by TransactionResultFragment.
 */
public class UIActivity extends AppCompatActivity implements PaymentGateway.TransactionListener {
    /**
     * Static and public, so one value covers every instance. Nothing in this class sets it back to
     * true after onShowWalletScreen clears it.
     */
    public static boolean isOnBackPressEnabled = true;
    private String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui);
        // This is null when the intent has no "value" extra. It is passed to the gateway
        // unchanged.
        amount = getIntent().getStringExtra("value");
        onShowWalletScreen(true);
    }

    /**
     * Shows the payment gateway's screen for the amount; back does nothing until it answers.
     */
    public void onShowWalletScreen(boolean isFirstAttempt) {
        // Cleared before the gateway screen opens, so a back press while it is showing is ignored.
        isOnBackPressEnabled = false;
        PaymentGateway.showPaymentScreen(this, amount, this);
    }

    @Override
    public void onTransactionResponse(String jsonResponse) {
        // Replace rather than add, so the container holds only one result fragment even if the
        // gateway answers twice.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, TransactionResultFragment.newInstance(this, jsonResponse))
                .commit();
    }

    @Override
    public void onBackPressed() {
        // While the flag is false, the back press is swallowed and the activity stays open.
        if (isOnBackPressEnabled) {
            super.onBackPressed();
        }
    }
}
