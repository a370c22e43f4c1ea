/*
 * Shows the result of a payment whose JSON response arrives as a fragment argument, and reports a
 * successful payment to the master device. newInstance stores the raw JSON in the arguments and
 * onCreate parses it. onCreateView then copies thirteen fields into a renamed JSON object for the
 * master, and nine of them into text views. When the status is not SUCCESS or a field is missing,
 * the retry button is shown and UIActivity.isOnBackPressEnabled is set. On SUCCESS a paymentDone
 * message goes to the master on a SendMessageThread, and a progress dialog waits until
 * Data.totalAmountObservable notifies the observer, which onDestroy removes.
 */
package com.norvonix.spicetabbyod.payment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norvonix.database.Data;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.socket.SendMessageThread;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.spicetabbyod.SplashGetContentActivity;
import com.norvonix.utilities.NetworkUtils;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;


public class TransactionResultFragment extends Fragment {

    /**
     * Parsed in onCreate from the "jsonResponse" argument. It stays null if the argument is
     * missing or not valid JSON; then no field is shown and the status counts as failed.
     */
    private JSONObject transactionResponse = null;
    private String txnMessage;
    /**
     * Compared case-insensitively with "SUCCESS" to choose between the retry path and the confirm
     * path; null means failed.
     */
    private String txnSTatus;
    private String amount;
    private String txnId;
    private String txnRefNo;
    private String pgTxnNo;
    private String pg_respCode;
    private String txnDateTime;
    private String txnApprovalCode;
    private String paymentMode;
    private String pgCurrency;
    private String pgMobileNo;
    private String transactionId;

    ProgressDialog progressDialog;
    /**
     * First token of the "@@"-separated message sent to the master once the payment succeeds.
     */
    public static final String PAYMENT_RESPONSE_MESSAGE_PREFIX = "paymentDone";

    /**
     * Keys read from the payment response; several are renamed in the message to the master, for
     * example TxMsg becomes txMsg and amount becomes paidAmount.
     */
    private static final String TXN_MESSAGE_KEY = "TxMsg";
    private static final String TXN_STATUS_KEY = "TxStatus";
    private static final String AMOUNT_KEY = "amount";
    private static final String TXN_ID_KEY = "TxId";
    private static final String TXN_REF_NO_KEY = "TxRefNo";
    private static final String PG_TXN_NO_KEY = "pgTxnNo";
    private static final String PG_RESP_CODE_KEY = "pgRespCode";
    private static final String TXN_DATE_TIME_KEY = "txnDateTime";
    private static final String TXN_APPROVAL_CODE_KEY = "authIdCode";
    private static final String PAYMENT_MODE_KEY = "paymentMode";
    private static final String PG_CURRENCY_KEY = "currency";
    private static final String PG_MOBILE_NO_KEY = "mobileNo";
    private static final String TRANSACTION_ID_KEY = "transactionId";

    public TransactionResultFragment() {

    }

    /**
     * Stores only the raw JSON string, under "jsonResponse", in the arguments Bundle, which the
     * framework keeps when it recreates the fragment.
     */
    @SuppressWarnings("unused")
    public static TransactionResultFragment newInstance(Context c, String jsonResponse) {
        TransactionResultFragment fragment = new TransactionResultFragment();
        Bundle args = new Bundle();
        args.putString("jsonResponse", jsonResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                // A parse failure only prints the stack trace, leaving transactionResponse null.
                transactionResponse = new JSONObject(getArguments().getString("jsonResponse"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transcation_result, container, false);
        TextView txnMessageTV = (TextView) view.findViewById(R.id.txnMessageTV);
        TextView txnStatusTV = (TextView) view.findViewById(R.id.txnStatusTV);
        TextView txnAmountTV = (TextView) view.findViewById(R.id.txnAmountTV);
        TextView txnIdTV = (TextView) view.findViewById(R.id.txnIdTV);
        TextView txnReferenceNumberTV = (TextView) view.findViewById(R.id.txnReferenceNumberTV);
        TextView pgTxnNumberTV = (TextView) view.findViewById(R.id.pgTxnNumberTV);
        TextView pgResponseCodeTV = (TextView) view.findViewById(R.id.pgResponseCodeTV);
        TextView txnTimeTV = (TextView) view.findViewById(R.id.txnTimeTV);
        TextView txnApprovalCodeTV = (TextView) view.findViewById(R.id.txnApprovalCodeTV);
        final Button retryPaymentButton = (Button) view.findViewById(R.id.retryPaymentButton);
        Button goHomeButton = (Button) view.findViewById(R.id.goHomeButton);

        // Read now, so the paymentDone message carries the order number current when the view was
        // built.
        long orderNo = SpiceTab.getOrderNumber();

        // Retry returns to the wallet screen through the hosting UIActivity, so this fragment must
        // be hosted by that activity.
        retryPaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UIActivity)getActivity()).onShowWalletScreen(false);
            }
        });

        goHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SplashGetContentActivity.class);
                // CLEAR_TOP together with SINGLE_TOP brings an existing splash activity to the
                // front and removes the activities above it, instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(intent);
            }
        });
        // Built even when the response is null. It is sent only when all thirteen keys were read,
        // because a missing key nulls the status below.
        JSONObject txnResult = new JSONObject();
        try {
            if (transactionResponse != null) {
                // getString throws JSONException on the first missing key, which skips the
                // remaining fields and views.
                txnMessage = transactionResponse.getString(TXN_MESSAGE_KEY);
                txnSTatus = transactionResponse.getString(TXN_STATUS_KEY);
                amount = transactionResponse.getString(AMOUNT_KEY);
                txnId = transactionResponse.getString(TXN_ID_KEY);
                txnRefNo = transactionResponse.getString(TXN_REF_NO_KEY);
                pgTxnNo = transactionResponse.getString(PG_TXN_NO_KEY);
                pg_respCode = transactionResponse.getString(PG_RESP_CODE_KEY);
                txnDateTime = transactionResponse.getString(TXN_DATE_TIME_KEY);
                txnApprovalCode = transactionResponse.getString(TXN_APPROVAL_CODE_KEY);
                paymentMode = transactionResponse.getString(PAYMENT_MODE_KEY);
                pgCurrency = transactionResponse.getString(PG_CURRENCY_KEY);
                pgMobileNo = transactionResponse.getString(PG_MOBILE_NO_KEY);
                transactionId = transactionResponse.getString(TRANSACTION_ID_KEY);

                // payment result reported to the master

                txnResult.put("txMsg", txnMessage);
                txnResult.put("txStatus", txnSTatus);
                txnResult.put("paidAmount", amount);
                txnResult.put("txId", txnId);
                txnResult.put("transactionReference", txnRefNo);
                txnResult.put("pgTxnNo", pgTxnNo);
                txnResult.put("pgRespCode", pg_respCode);
                txnResult.put("txnDateTime", txnDateTime);
                txnResult.put("authIdCode", txnApprovalCode);
                txnResult.put("paymentMode", paymentMode);
                txnResult.put("pgCurrency", pgCurrency);
                txnResult.put("pgMobileNo", pgMobileNo);
                txnResult.put("transactionId", transactionId);

                // Nine of the thirteen fields are shown; payment mode, currency, mobile number and
                // transactionId go only to the master.
                txnMessageTV.setText(txnMessage);
                txnStatusTV.setText(txnSTatus);
                txnAmountTV.setText(amount);
                txnIdTV.setText(txnId);
                txnReferenceNumberTV.setText(txnRefNo);
                pgTxnNumberTV.setText(pgTxnNo);
                pgResponseCodeTV.setText(pg_respCode);
                txnTimeTV.setText(txnDateTime);
                txnApprovalCodeTV.setText(txnApprovalCode);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // An incomplete response is no confirmed payment
            txnSTatus = null;
        }

        // Calling equalsIgnoreCase on the literal handles a null status: "success" passes, while
        // null or "FAILED" shows retry.
        if (!"SUCCESS".equalsIgnoreCase(txnSTatus)) {
            retryPaymentButton.setVisibility(View.VISIBLE);
            UIActivity.isOnBackPressEnabled = true;
        } else {
            // On success, back presses are disabled and the home button is offered instead of
            // retry.
            UIActivity.isOnBackPressEnabled = false;
            retryPaymentButton.setVisibility(View.GONE);
            goHomeButton.setVisibility(View.VISIBLE);

            try {
                String tableNo = (String) SpiceTab.mSharedPreferenes.getData(getString(R.string.tableno), SharedPreferenceOperation.STRING);
                // For example, with table "T4" and order 12 this becomes "paymentDone@@<device
                // ip>@@T4@@12@@{...}".
                String paymentDoneString = PAYMENT_RESPONSE_MESSAGE_PREFIX + "@@" + NetworkUtils.getIPAddress(getContext()) + "@@" + tableNo + "@@" + orderNo +"@@" +txnResult.toString();
                String masterIPAddr = (String) SpiceTab.mSharedPreferenes.getData(getString(R.string.masterip), SharedPreferenceOperation.STRING);
                // Sent on its own thread, since Android forbids network work on the main thread,
                // where onCreateView runs.
                new SendMessageThread(masterIPAddr, paymentDoneString).start();
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Getting confirmation from Server...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The dialog is dismissed only when the total-amount observable notifies, which is
                // taken as the server's confirmation.
                Data.totalAmountObservable.addObserver(myTotalAmountObserver);
            }catch (Exception e){
                // Any failure here, such as a missing preference, is only printed; if it happens
                // before show(), no confirmation dialog appears.
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops later notifications from reaching this fragment once it is destroyed; deleting an
        // observer that was never added does nothing.
        Data.totalAmountObservable.deleteObserver(myTotalAmountObserver);
        super.onDestroy();
    }

    /**
     * Observable calls update on whatever thread notifies it, so the dismissal is posted to the UI
     * thread, and it is skipped once the fragment is detached.
     */
    Observer myTotalAmountObserver = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The null check covers the case where an exception occurred before the dialog
                    // was created.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            });
        }
        }
    };
}
