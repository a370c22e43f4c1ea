/*
 * One run reads the master IP from the preferences and connects with a 2-second connect timeout.
 * It writes a DATA envelope holding BUZZ_WAITER_CODE and the request as JSON, then reads one DATA
 * reply through a stream that resolves only an allowed set of classes. The reply's JSON becomes a
 * BuzzWaiter, which DBTransactions stores before the success dialog is posted to the UI thread.
 * Each network failure type has its own error dialog; other errors are only logged.
 */
package com.norvonix.spicetabbyod.asyctask;

import android.app.Activity;
import android.content.Context;

import com.norvonix.database.DBTransactions;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.helper.SocketMethodConstants;
import com.norvonix.models.BuzzWaiter;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.utilities.AlertOrToastInformation;
import com.google.gson.Gson;
import com.udvi.service.DATA;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Sends a buzz request to the master over port 8080 using Java object streams. It then updates the
 * local buzz status and shows a dialog. context must be an Activity.
 */
public class BuzzWaiterThread extends Thread{

    /**
     * Passed as the mode argument to every AlertOrToastInformation built here.
     */
    short AlertOrToast = 1;
    Context context;
    BuzzWaiter buzzWaiterObject;
    /**
     * Created at the start of run, so it is built on the worker thread and is null until the
     * thread starts.
     */
    DBTransactions dbt;

    public BuzzWaiterThread(Context context, BuzzWaiter buzzWaiterObject) {
        this.context = context;
        this.buzzWaiterObject = buzzWaiterObject;
    }

    /**
     * Resolves a class only when its name is DATA or one of DATA's superclasses, a class directly
     * in java.lang, or a primitive array; any other name throws InvalidClassException instead of
     * being resolved.
     */
    private static ObjectInputStream dataInputStream(InputStream is) throws IOException {
        return new ObjectInputStream(is) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                // Walks from DATA up to Object, so descriptions of DATA's superclasses in the
                // stream are accepted too.
                for (Class<?> c = DATA.class; c != null; c = c.getSuperclass()) {
                    if (c.getName().equals(name)) {
                        return super.resolveClass(desc);
                    }
                }
                if ((name.startsWith("java.lang.") && name.indexOf('.', 10) < 0)
                        || name.matches("\\[+[ZBCSIJFD]")) {
                    return super.resolveClass(desc);
                }
                throw new InvalidClassException(name, "Unexpected class in stream");
            }
        };
    }

    @Override
    public void run() {
        super.run();

        dbt = new DBTransactions(context);

        try {
            // The master IP comes from the masterip preference, read as a string.
            String masterIP = (String) SpiceTab.mSharedPreferenes.getData(context.getString(R.string.masterip), SharedPreferenceOperation.STRING);
            // open the connection
            Socket s = new Socket();
            int socket_timeout = 2000;
            int socket_port = 8080;

            // A connect that takes longer than 2000 ms throws SocketTimeoutException. The timeout
            // covers only the connect, since no read timeout is set, so readObject waits for the
            // master.
            s.connect(new InetSocketAddress(masterIP, socket_port), socket_timeout);


            String json = JsonUtilBuzzWaiter.toJSon(context, buzzWaiterObject);

            DATA result = null;

            // Failures while exchanging data are logged, the socket is still closed afterwards, and
            // the missing answer is reported below.
            try {

                DATA send = new DATA();

                send.setCode(SocketMethodConstants.BUZZ_WAITER_CODE);

               // A null JSON leaves the envelope's data unset, and the request is still sent.
               if(json!=null){
                    send.setData(json.toString());
                }


                send.setMedia_file("");

                /*Send Buzz Alert to Master*/
            ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
                // One request is written and one reply object is read, in that order, over the
                // same socket.
                out.writeObject(send);

                /*Master return the buzz alert*/
            ObjectInputStream in = dataInputStream(s.getInputStream());
                result = (DATA) in.readObject();
            } catch (Exception e) {
                SpiceTab.mLog.error("Error :",e);
            }
            // Closing after the inner try means the socket is closed whether or not the exchange
            // failed.
            s.close();
            // Turning a missing reply into an IOException sends it to the generic "Something went
            // wrong" dialog below.
            if (result == null) {
                throw new IOException("No answer from the master");
            }

            if (result != null) {
                if (result.getCode().equals(SocketMethodConstants.BUZZ_WAITER_CODE)) {
                    String data = result.getData();

                }
            }

            Gson gson = new Gson();

            // The reply's data is parsed as BuzzWaiter JSON, the same shape as the request.
            BuzzWaiter fromMasterbuzzWaiter = gson.fromJson(result.getData(), BuzzWaiter.class);


            // The local status is stored before the success dialog is posted, so the dialog
            // appears only after the update returns.
            dbt.updateBuzzWaiterStatus(fromMasterbuzzWaiter);

            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertOrToastInformation(context, AlertOrToast,
                            "Buzz Waiter", "Success. Buzz Received By Master").CustomizeInformation();
                }
            });

        } catch (UnknownHostException e) {
            // UnknownHostException, SocketException and InterruptedIOException all extend
            // IOException, so their catches must stay ahead of the IOException catch to keep their
            // own messages.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertOrToastInformation(context, AlertOrToast,
                            "Error !", "Unknown Host..!!").CustomizeInformation();

                }
            });
        } catch (SocketException e) {
            // Only the connect and close steps can reach here, because the inner catch absorbs
            // errors during the exchange.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertOrToastInformation(context, AlertOrToast,
                            "Error !", "Failed to connect. Check the device IP ..!!").CustomizeInformation();

                }
            });
        } catch (InterruptedIOException e) {
            // A connect past the 2000 ms timeout lands here, since SocketTimeoutException extends
            // InterruptedIOException.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertOrToastInformation(context, AlertOrToast,
                            "Error !", "Timeout. Device you are trying to connect is disconnected from network ").CustomizeInformation();

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertOrToastInformation(context, AlertOrToast,
                            "Error !", "Something went wrong ! Try Again ").CustomizeInformation();

                }
            });
        } catch (Exception e) {
            // Any other error, such as a runtime exception from JSON parsing or the database, is
            // only logged and shows no dialog.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);

        }
    }
}
