/*
 * Uploads a set of batches, orders and order-session mappings to the master device over a TCP
 * socket, then waits for the master's verdict to arrive as a broadcast. onPreExecute shows a
 * progress dialog that cannot be cancelled and registers OrderPlacementStatusReceiver for
 * ORDER_PLACEMENT_STATUS_ACTION. doInBackground reads the master IP from shared preferences,
 * connects to port 7777 and writes one "placeOrder@@<ip>@@<json>" line. After a successful send
 * the dialog stays up until the receiver fires, dismisses it, unregisters itself and passes the
 * broadcast's "code" extra to IOnOrderSubmit. Each caught failure instead dismisses the dialog,
 * unregisters the receiver, reports ERROR_ORDER_NOT_PLACED and shows an alert.
 */
package com.norvonix.spicetabbyod.asyctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.norvonix.database.DBTransactions;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.models.Batch;
import com.norvonix.models.Order;
import com.norvonix.models.OrderSessionMap;
import com.norvonix.service.Service;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.spicetabbyod.interfaces.IOnOrderSubmit;
import com.norvonix.utilities.AlertOrToastInformation;
import com.norvonix.utilities.NetworkUtils;

import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendSomeOrderedDetailsDataToMasterAsyncTask extends AsyncTask<String, Void, String> {
    /**
     * Result codes are strings, the same type as the "code" broadcast extra that the receiver
     * forwards to IOnOrderSubmit unchanged.
     */
    public static final String ERROR_ORDER_NO_NOT_AVAILABLE = "2103";
    public static final String SUCCESS_ORDER_PLACED = "101";
    /**
     * Must be an Activity, because every error path casts it to Activity to reach the UI thread;
     * it also registers and unregisters the receiver.
     */
    Context context;

    /**
     * The three lists are serialized together by JsonUtilFewOrder.toJSon into the single JSON
     * payload; the constructor keeps references to them rather than copies.
     */
    List<Batch> someBatchList = null;
    List<Order> someOrderList = null;
    List<OrderSessionMap> someOSM =  null;

    public static final String ERROR_ORDER_NOT_PLACED = "2102";
    /**
     * Created in onPreExecute and dismissed by whichever finishes first: the receiver or an error
     * path.
     */
    ProgressDialog progressDialog;
    IntentFilter intentFilter;

    /**
     * Registered in onPreExecute and unregistered once, either in its own onReceive or in one of
     * the catch blocks; unregistering a receiver a second time throws IllegalArgumentException.
     */
    private OrderPlacementStatusReceiver orderPlacementStatusReceiver;
    IOnOrderSubmit onOrderSubmit;
    DBTransactions dbt = null;
    /**
     * The master's status reply is delivered under this broadcast action, with the result in the
     * intent's "code" extra.
     */
    public static final String ORDER_PLACEMENT_STATUS_ACTION = "action.fri.OrderPlacementStatusReceiver.ORDER_PLACEMENT_STATUS";
    /**
     * Mode passed to AlertOrToastInformation for every error message shown by this task.
     */
    short AlertOrToast = 1;
    Service service = Service.getInstance();

    /**
     * Only stores the arguments; nothing is sent until execute() runs onPreExecute and then
     * doInBackground.
     */
    public SendSomeOrderedDetailsDataToMasterAsyncTask(IOnOrderSubmit onOrderSubmit, Context context,  List<Batch> someBatchesList, List<Order> someOrdersList, List<OrderSessionMap> someOSMs)
    {
        this.context = context;
        this.someBatchList = someBatchesList;
        this.someOrderList = someOrdersList;
        this.someOSM = someOSMs;
        this.onOrderSubmit = onOrderSubmit;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Once shown, the dialog cannot be closed by a back press or an outside touch, so it stays
        // up until the receiver or an error path dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Uploading orders..");
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Listen for the order placement status reported back by the master
        orderPlacementStatusReceiver = new OrderPlacementStatusReceiver();
        intentFilter = new IntentFilter(ORDER_PLACEMENT_STATUS_ACTION);
        // Registered here, before doInBackground starts, so a reply that arrives while the upload
        // is still being written is not missed.
        context.registerReceiver(orderPlacementStatusReceiver, intentFilter);

    }

    @Override
    protected String doInBackground(String... params) {
        dbt = new DBTransactions(context);

        try {


            // The master's address is read from shared preferences on every upload, so a changed
            // setting applies to the next send.
            String masterIP = (String) SpiceTab.mSharedPreferenes.getData(context.getString(R.string.masterip), SharedPreferenceOperation.STRING);

            Socket socket = new Socket(); //creates a connection
            // Uses a 5000 ms connect timeout; a timeout surfaces as SocketTimeoutException, an
            // InterruptedIOException subclass, and lands in that catch block rather than in the
            // SocketException one.
            socket.connect(new InetSocketAddress(masterIP, 7777), 5000);

            String json = JsonUtilFewOrder.toJSon(context, someBatchList, someOrderList, someOSM);
            try {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(socket.getOutputStream());
                // Wire format is "placeOrder", this device's IP and the JSON, joined by "@@", with
                // a trailing newline ending the message.
                outputStreamWriter.write("placeOrder@@"+NetworkUtils.getIPAddress(context)+"@@"+json.toString() + "\n");
                // Flushing before close pushes the whole buffered line into the socket stream.
                outputStreamWriter.flush();

            } catch (Exception e) {
                SpiceTab.mLog.error("Error :", e);
                // Reported below like a failed connection
                throw e;
            }

            // Closing ends this one-way send; the reply does not come over this socket but as a
            // broadcast handled by OrderPlacementStatusReceiver.
            socket.close();


        } catch (NumberFormatException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            context.unregisterReceiver(orderPlacementStatusReceiver);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reports ERROR_ORDER_NOT_PLACED before the alert is shown; every failure path
                    // reports this same code.
                    onOrderSubmit.orderDataReceived(ERROR_ORDER_NOT_PLACED);
                    new AlertOrToastInformation(context, AlertOrToast, "Error !", "Number format exception !").CustomizeInformation();
                }
            });

        } catch (UnknownHostException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            context.unregisterReceiver(orderPlacementStatusReceiver);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    onOrderSubmit.orderDataReceived(ERROR_ORDER_NOT_PLACED);
                    new AlertOrToastInformation(context, AlertOrToast, "Error !", "Unknown host !").CustomizeInformation();
                }
            });

        } catch (SocketException e) {
            // A refused or failed connect arrives here as a SocketException subclass; write
            // failures rethrown above land here or in a later handler, according to their type.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    context.unregisterReceiver(orderPlacementStatusReceiver);
                    onOrderSubmit.orderDataReceived(ERROR_ORDER_NOT_PLACED);
                    new AlertOrToastInformation(context, AlertOrToast, "Error !", "Order has not been placed! \n Unable connect to server, Please try again..").CustomizeInformation();
                }
            });

        } catch (InterruptedIOException e) {
            // Reached on a connect or write timeout, for example when the master does not answer
            // the connect within 5000 ms.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    context.unregisterReceiver(orderPlacementStatusReceiver);
                    onOrderSubmit.orderDataReceived(ERROR_ORDER_NOT_PLACED);
                    new AlertOrToastInformation(context, AlertOrToast, "Error !", "Timeout. Device you are trying to connect is disconnected from network !").CustomizeInformation();
                }
            });

        } catch (Exception e) {
            // Catch-all for any other exception, such as the IllegalArgumentException that
            // InetSocketAddress throws for a null master address.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    context.unregisterReceiver(orderPlacementStatusReceiver);
                    onOrderSubmit.orderDataReceived(ERROR_ORDER_NOT_PLACED);
                    new AlertOrToastInformation(context, AlertOrToast, "Error !", "Something went wrong ! Try Again !").CustomizeInformation();
                }
            });

        }

        // The returned "0" carries no outcome; the result reaches the caller only through
        // IOnOrderSubmit, from either the receiver or a catch block.
        return "0";
    }



    /**
     * Nothing happens here, because completion is signalled by the broadcast receiver, not by the
     * task finishing.
     */
    @Override
    protected void onPostExecute(final String result) {
    }


    /**
     * Parses a reply of the form {"Orders":[...]} into one Order per array element, copying
     * thirteen fields by their JSON keys. On a JSONException the error is logged and the orders
     * parsed so far are returned, so bad input yields a shorter or empty list.
     */
    List<Order> convertToAllTransData(String jsonFromMaster)
    {
        List<Order> orderList = new ArrayList<Order>();

        try {
            JSONObject j = new JSONObject(jsonFromMaster);

            JSONArray ordersArray = (JSONArray)j.get("Orders");
            for(int k=0; k<ordersArray.length(); k++)
            {
                JSONObject innerObj = (JSONObject) ordersArray.get(k);
                Order od = new Order();

                // getLong and getDouble convert numbers or numeric strings. The direct casts below
                // instead need the parsed value to already have that boxed type, for example an
                // Integer for ID.
                long orderNo = innerObj.getLong("orderNo");
                double price = innerObj.getDouble("price");
                String tableno = (String) innerObj.get("tableno");
                String status = (String) innerObj.get("status");
                int ID = (int) innerObj.get("ID");
                boolean syncStatus = (boolean) innerObj.get("syncStatus");
                int quantity = (int) innerObj.get("quantity");
                String specialInstruction = (String) innerObj.get("specialInstruction");
                int currencyID = (int) innerObj.get("currencyID");
                int restaurantID = (int) innerObj.get("restaurantID");
                String date = (String) innerObj.get("date");
                int menuID = (int) innerObj.get("menuID");
                String menuName = (String) innerObj.get("menuName");


                od.setOrderNo(orderNo);
                od.setPrice(price);
                od.setTableno(tableno);
                od.setStatus(status);
                od.setID(ID);
                od.setSyncStatus(syncStatus);
                od.setQuantity(quantity);
                od.setSpecialInstruction(specialInstruction);
                od.setCurrencyID(currencyID);
                od.setRestaurantID(restaurantID);
                od.setDate(date);
                od.setMenuID(menuID);
                od.setMenuName(menuName);



                orderList.add(od);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
        }
        return orderList;
    }

    /**
     * Handles the master's placement status. It unregisters itself on the first broadcast, so one
     * result is delivered per upload.
     */
    public class OrderPlacementStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            context.unregisterReceiver(orderPlacementStatusReceiver);
            // The "code" extra is passed on unchanged; getStringExtra gives null if the broadcast
            // lacks it.
            onOrderSubmit.orderDataReceived(intent.getStringExtra("code"));
        }
    }
}
