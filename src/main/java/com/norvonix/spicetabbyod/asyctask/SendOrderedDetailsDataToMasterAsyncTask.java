/*
 * Uploads order data to another device over a plain TCP socket and stores that device's reply in
 * the local database. onPreExecute shows a progress dialog. doInBackground connects to host
 * params[0] on port params[1] and sends the JSON from JsonUtil.toJSon wrapped in a DATA message
 * with BULK_ORDER_CODE. It then reads the whole reply until the peer closes the stream. If the
 * reply carries the same code, its payload is parsed as AllTransData and the orders are written
 * back through DBTransactions.updateOrders, and the method returns "1"; otherwise it returns "0".
 * Connection errors open dialogs from the background thread via runOnUiThread, and onPostExecute
 * dismisses the progress dialog and shows the final message.
 */
package com.norvonix.spicetabbyod.asyctask;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.norvonix.database.DBTransactions;
import com.norvonix.helper.SocketMethodConstants;
import com.norvonix.models.AllTransData;
import com.norvonix.service.Service;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.utilities.AlertOrToastInformation;
import com.google.gson.Gson;
import com.udvi.service.DATA;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

public class SendOrderedDetailsDataToMasterAsyncTask extends AsyncTask<String, Void, String> {

    Context context;
    ProgressDialog progressDialog;
    short AlertOrToast=1;
    DBTransactions dbt;
    Service service = Service.getInstance();
    Reader reader;
    Gson gson;


    /**
     * The context must be an Activity, because the error handlers cast it to Activity to reach
     * runOnUiThread.
     */
    public SendOrderedDetailsDataToMasterAsyncTask(Context aContext) {
        context = aContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created on the UI thread before the background work starts; onPostExecute dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Uploading ordered details");
        progressDialog.show();

    }

    @Override
    protected String doInBackground(String... params) {
        try {

            dbt = new DBTransactions(context);
            Socket socket = new Socket();
            // A non-numeric port throws NumberFormatException, which is logged without a dialog.
            // An unresolvable host throws UnknownHostException. Not connecting within 5000 ms
            // throws SocketTimeoutException, which the InterruptedIOException handler catches.
            socket.connect(new InetSocketAddress(params[0], Integer.parseInt(params[1])), 5000);
            InputStream is = socket.getInputStream();
            // Auto-flush is on, so the println below is sent immediately instead of sitting in the
            // buffer.
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            String json = JsonUtil.toJSon(context);
            BufferedReader br;
            String output;
            StringBuilder builder;
            builder = new StringBuilder();

            try {

                DATA allData = new DATA();
                allData.setCode(SocketMethodConstants.BULK_ORDER_CODE);
                allData.setData(json.toString());
                // Sends the DATA object's string form as one line terminated by a line separator.
                out.println(allData);
                br = new BufferedReader(new InputStreamReader(is));

                // The loop ends only when the peer closes its side. Lines are joined without
                // separators, so the reply is treated as one JSON text.
                while ((output = br.readLine()) != null) {
                    builder.append(output);
                }

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                SpiceTab.mLog. error("Error :", e);
            }
            socket.close();
            gson = new Gson();

            // The builder is never null. An empty reply skips parsing and leads to "0".
            if (builder != null && builder.length() > 0) {
                reader = new InputStreamReader(new ByteArrayInputStream(builder.toString().getBytes("UTF-8")));
                DATA fromMaster = gson.fromJson(reader, DATA.class);

                // Only the bulk order code counts as success; any other code falls through to return "0".
                if (fromMaster.getCode().equals(SocketMethodConstants.BULK_ORDER_CODE)) {
                    // The reply's data field is itself a JSON string and is parsed a second time
                    // into AllTransData.
                    AllTransData fromMasterTD = gson.fromJson(fromMaster.getData(), AllTransData.class);
                    dbt = new DBTransactions(context);
                    dbt.updateOrders(fromMasterTD.getOrders());
                    return "1";
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            SpiceTab.mLog. error("Error :", e);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            SpiceTab.mLog. error("Error :", e);
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Unknown host !");
                    builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        // The empty handler relies on AlertDialog closing itself when the neutral
                        // button is pressed.
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
                    builder.show();
                }
            });


        } catch (SocketException e) {
            e.printStackTrace();
            SpiceTab.mLog. error("Error :", e);
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Failed to connect. Check the device IP  !");
                    builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
                    builder.show();
                }
            });
        } catch (InterruptedIOException e) {
            e.printStackTrace();
            SpiceTab.mLog. error("Error :", e);
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Timeout. Device you are trying to connect is disconnected from network ");
                    builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
                    builder.show();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            SpiceTab.mLog. error("Error :", e);
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Something went wrong ! Try Again");
                    builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
                    builder.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog. error("Error :", e);
        }

        return "0";
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread with "1" or "0" from doInBackground. "1" shows the success
        // message, and any other value reaches the final else.
        progressDialog.dismiss();
        if (result.equals("UnknownHostException"))
            new AlertOrToastInformation(context, AlertOrToast, "Error !", "Unknown/Unreachable host !").CustomizeInformation();
        else if (result.equals("IOException"))
            new AlertOrToastInformation(context, AlertOrToast, "Error !", "Complete data is not received ! Try Again !").CustomizeInformation();
        else if (result.equals("1"))
            new AlertOrToastInformation(context, AlertOrToast, "My Order", "Success. Order details uploaded to master").CustomizeInformation();
        else
            new AlertOrToastInformation(context, AlertOrToast, "My Order", "Could not upload Order details to master").CustomizeInformation();

    }
}
