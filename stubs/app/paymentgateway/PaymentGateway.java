/*
 * Stand-in for the payment gateway's SDK, a billing service that is not rebuilt here. It shows a
 * plain payment screen for the amount and answers with a transaction in the JSON form that the app
 * reads. It answers not paid; only a test's own call to setApproving(true) makes it answer paid.
 */
package paymentgateway;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaymentGateway {
    private static boolean approving = false;
    private static int transactions = 0;

    public interface TransactionListener {
        void onTransactionResponse(String jsonResponse);
    }

    /** For tests only: whether the gateway answers paid. */
    public static void setApproving(boolean approve) {
        approving = approve;
    }

    public static void showPaymentScreen(Activity activity, final String amount, final TransactionListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Payment gateway")
                .setMessage("Amount to pay: Rs. " + amount)
                .setCancelable(false)
                .setPositiveButton("Pay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onTransactionResponse(answer(amount));
                    }
                })
                .show();
    }

    private static String answer(String amount) {
        String id = String.valueOf(++transactions);
        JSONObject json = new JSONObject();
        try {
            json.put("TxMsg", approving ? "Transaction successful" : "Transaction declined");
            json.put("TxStatus", approving ? "SUCCESS" : "FAILED");
            json.put("amount", amount);
            json.put("TxId", id);
            json.put("TxRefNo", "REF" + id);
            json.put("pgTxnNo", "PG" + id);
            json.put("pgRespCode", approving ? "0" : "1");
            json.put("txnDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            json.put("authIdCode", approving ? "AUTH" + id : "");
            json.put("paymentMode", "CREDIT_CARD");
            json.put("currency", "INR");
            json.put("mobileNo", "");
            json.put("transactionId", id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
