package com.norvonix.spicetabbyod.asyctask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norvonix.database.DBTransactions;
import com.norvonix.database.DbBackUp;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.jsonmodels.JSONToMasterModel;
import com.norvonix.models.Restaurant;
import com.norvonix.service.Service;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.spicetabbyod.SplashGetContentActivity;
import com.norvonix.utilities.AlertOrToastInformation;
import com.google.gson.Gson;
import com.udvi.service.DATA;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

/**
 * This AsyncTask is used for getting data from Server(Master) using tcp protocol
 *  to get updated restaurant details from server
 *  and   to get Orders And customerOrders From Master
 */
public class GetDataFromMasterAsyncTask extends AsyncTask<String, Void, String> {


    /**
     * A state indicating that the update process has not started yet
     */
    public static final int NOT_STARTED = 0;
    /**
     * A state indicating that the update process is currently running
     */
    public static final int IN_PROGRESS = 1;
    /**
     * A state indicating that the update process has completed downloading from server
     *  but not yet stored in db
     */
    public static final int DONE = 2;
    /** A state in which data is stored in db */
    public static final int STORED = 3;
    /**
     * The current download state.
     */
    public static int dataDownloadState = NOT_STARTED;
    /*constants to indicate the communication(code) value b/w Mobile App and Restaurant Application*/
    /*is used get orders and session info from  Master*/
    public static final int VALUE_GET_ORDERS_AND_CONFIGS = 1;
    /*is used get Restaurant details from  Master*/
    public static final int VALUE_GET_RESTATURANT_DETAILS = 2;
    /*is used get customerOrders from  Master*/
    public static final int VALUE_GET_ORDER_NO = 3;
    Gson gson;
    Context context;
    short AlertOrToast = 1;
    int value = 0;
    Service service = Service.getInstance();
    /**
     * Constructor that sets the context of the parent activity and the kind of request.
     *
     * @param context The activity context passed from the UI thread.
     * @param value   The kind of data requested from the master.
     */
    public GetDataFromMasterAsyncTask(Context context, int value) {
        this.context = context;
        this.value = value;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    /**
     * Opens one connection, sends one DATA request and reads one DATA reply. Returns the reply
     * code (e.g. "1000" on success), "downloadInProgress" when another download holds the state,
     * or the simple name of the caught exception. params[0] is the host and params[1] the port as
     * a decimal string.
     */
    @Override
    protected String doInBackground(String... params) {


        //initializing a Socket to null
        Socket socket = null;
        //initializing ObjectOutputStream to null
        ObjectOutputStream out = null;
        //initializing ObjectInputStream  to null
        ObjectInputStream in = null;
        //variable used to indicate Failure as string
        String failureStatus = null;
        // The state is raised to IN_PROGRESS only after connect succeeds, so a failed or timed-out
        // connect leaves it unchanged.
        try {
            //checking whether a download is already running and returning without starting another
            if (dataDownloadState >= IN_PROGRESS) {

                //initializing and assigning a String to status
                failureStatus = "downloadInProgress";

                // The finally block still runs here, but every stream is still null, so nothing is
                // closed. After a successful run the static state stays at DONE or STORED, so
                // every later task ends here; onPostExecute resets it only on failure.
                return failureStatus;
            }
            //creating a new Socket object
            socket = new Socket();
            //initializing and assigning a SocketAddress to socketAddress,created using params[0], which gives host address ,
            // and params[1] which gives  port number
            SocketAddress socketAddress = new InetSocketAddress(params[0], Integer.parseInt(params[1]));
            //connecting to socketAddress
            socket.connect(socketAddress, 10000);
            //marking the download as in progress
            dataDownloadState = IN_PROGRESS;
            //initializing and assigning boolean isConnectedToMaster to true
            SplashGetContentActivity.isConnectedToMaster = true;
            //checking whether mTaskHandler is not null
            if (SplashGetContentActivity.mTaskHandler != null) {
                //passing a progress change message
                SplashGetContentActivity.mTaskHandler.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.DOWNLOADING_MENU_DATA);
            }
            //creating a new object of ObjectOutputStream  and initializing by assigning a socket.getOutputStream()
            out = new ObjectOutputStream(socket.getOutputStream());
            // Create a new DATA object,the object of DATA model class contains Code and Data
            DATA restaurantInforRequest = new DATA();
            String tableNumber = SpiceTab.getTableNo(context);
            // For example, table "7" sends "7#". Since tableNumber is a String, + '#' appends the
            // character rather than adding its code. Only VALUE_GET_ORDERS_AND_CONFIGS sets a code
            // ("1010"); the other request kinds get no code here.
            restaurantInforRequest.setData(tableNumber + '#');
            //checking if Communication is for Getting Orders and customer Details from master
            // value 1 means getting Orders And Configs from Master
            if (value == VALUE_GET_ORDERS_AND_CONFIGS) {
                //setting code
                restaurantInforRequest.setCode("1010");
            }
            //writing the data to output stream
            out.writeObject(restaurantInforRequest);
            //creating a new object of ObjectInputStream  and initializing by assigning a socket.getInputStream()
            in = new ObjectInputStream(socket.getInputStream());
                /*
                 * Getting Data from Server and storing in data
            */
            DATA dataRecievedFromServer = (DATA) in.readObject();

            // Each connection carries one request and one reply, so the socket is closed as soon
            // as the reply is read. The finally block closes it again, which has no effect on a
            // closed socket.
            socket.close();
            //marking the download as done
            dataDownloadState = DONE;
            gson = new Gson();

            // Only the code "1000" counts as success, and the reply data is parsed or stored only
            // then. A null code throws here and ends in the generic Exception handler.
            if (dataRecievedFromServer.getCode().equals("1000")) {
                // VALUE_GET_ORDERS_AND_CONFIGS has no branch here, so for it only the reply code
                // is passed on.
                if (value == VALUE_GET_RESTATURANT_DETAILS) {
                    //converting the data to  JSONToMasterModel model as orderConfigs
                    JSONToMasterModel orderConfigs = gson.fromJson(dataRecievedFromServer.getData(), JSONToMasterModel.class);
                    //checking whether mTaskHandler is not null
                    if (SplashGetContentActivity.mTaskHandler != null) {
                        //passing a storing progress message
                        SplashGetContentActivity.mTaskHandler.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.START_MAIN_ACTIVITY);
                    }
                    // START_MAIN_ACTIVITY is sent above, before the data is written to the
                    // database.
                    Log.e("TimeUDVI", "Before storing data to DB");
                    service.storeJSONDataIntoDB(orderConfigs, context);
                    // Only this path reaches STORED; the order number path stays at DONE.
                    dataDownloadState = STORED;
                    Log.e("TimeUDVI", "After storing data to DB");
                    //indicate that all the data has been stored in the db successfully
                    SpiceTab.isDataStoredInDB = true;
                    Log.e("TimeUDVI", "after to storing");
                } else if (value == VALUE_GET_ORDER_NO) {
                    service.storeOrderNoDetails(dataRecievedFromServer.getData(), context);
                }
            }
            // The server code becomes the task result, so onPostExecute treats "1000" as success
            // and any other code as a failed download.
            failureStatus = dataRecievedFromServer.getCode();
        } catch (NumberFormatException e) {
            // Thrown by parseInt when params[1] is not a decimal port number.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);

            failureStatus = "NumberFormatException";
        } catch (UnknownHostException e) {
            // Socket.connect throws this when the host in params[0] cannot be resolved.
            // onPostExecute shows a second alert for this result.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    new AlertOrToastInformation(context, AlertOrToast, "Error !", " Unknown Host !").CustomizeInformation();
                }
            });
            failureStatus = "UnknownHostException";
        } catch (SocketException e) {
            // This and the two handlers around it catch subclasses of IOException, so they must
            // stay before the IOException handler or the code will not compile.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    new AlertOrToastInformation(context, AlertOrToast, "Error !", "Failed to connect. Check the device IP !").CustomizeInformation();
                }
            });
            failureStatus = "SocketException";
        } catch (InterruptedIOException e) {
            // Covers SocketTimeoutException, so a connect that takes longer than the 10000 ms
            // limit lands here.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    new AlertOrToastInformation(context, AlertOrToast, "Error !", "Timeout. Device you are trying to connect is disconnected from network !").CustomizeInformation();
                }
            });
            failureStatus = "InterruptedIOException";
        } catch (IOException e) {
            // Also reached when the reply is cut off while the object is being read. onPostExecute
            // shows a second alert for this result.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    new AlertOrToastInformation(context, AlertOrToast, "Error !", "Something went wrong ! Try Again !").CustomizeInformation();
                }
            });
            failureStatus = "IOException";
        } catch (ClassNotFoundException e) {
            // The reply's class is not available on this side of the stream.
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);

            failureStatus = "ClassNotFoundException";
        } catch (Exception e) {
            e.printStackTrace();
            // Reported as a failed download, which lets the next one start
            failureStatus = "Exception";
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the others
            // close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    SpiceTab.mLog.error("Error :", e);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    SpiceTab.mLog.error("Error :", e);
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    SpiceTab.mLog.error("Error :", e);
                }
            }
        }
        return failureStatus;
    }

    /**
     * Runs on the UI thread. Only "1000" counts as success; every other non-null result except
     * "downloadInProgress" resets the download state and shows the failure alert.
     */
    @Override
    protected void onPostExecute(String result) {
        boolean showData = false;
        // A null result or "downloadInProgress" changes no state, leaving the running download to
        // decide the outcome.
        if (result != null) {
            if (!result.equals("downloadInProgress")) {
                // An empty code skips the checks below and falls through to the failure branch.
                if (!result.isEmpty()) {
                    if (result.equals("UnknownHostException")) {
                        new AlertOrToastInformation(context, AlertOrToast, "Error !", "Unknown/Unreachable host !").CustomizeInformation();
                    } else if (result.equals("IOException")) {
                        new AlertOrToastInformation(context, AlertOrToast, "Error !", "Complete data is not received ! Try Again !").CustomizeInformation();
                    } else if (result.equals("1000")) {

                        // An empty restaurant list makes get(0) throw. The catch leaves showData
                        // false, so the download counts as failed.
                        try {
                            if (value == VALUE_GET_RESTATURANT_DETAILS) {


                                DBTransactions dbTransactions = new DBTransactions(context);

                                List<Restaurant> restaurant = dbTransactions.getRestaurantDetails();
                                // Only the first restaurant row is saved into the shared
                                // preferences.
                                SpiceTab.mSharedPreferenes.putData(context.getString(R.string.restaurantname), restaurant.get(0).getName(), SharedPreferenceOperation.STRING);
                                SpiceTab.mSharedPreferenes.putData(context.getString(R.string.restaurantid), restaurant.get(0).getID(), SharedPreferenceOperation.INTEGER);
                                SpiceTab.mSharedPreferenes.putData(context.getString(R.string.restaurant_address), restaurant.get(0).getAddress(), SharedPreferenceOperation.STRING);

                            }
                            // Set for every request kind, not only restaurant details, once the
                            // code is "1000".
                            showData = true;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (showData) {

                    // The database file is backed up only after a successful download.
                    new DbBackUp(context.getApplicationContext()).backDataBaseFile();
                    //checking whether mTaskHandler is not null
                    if (SplashGetContentActivity.mTaskHandler != null) {
                        //sending the data downloaded message
                        SplashGetContentActivity.mTaskHandler.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.STORED_DATA_INTO_TABLES);
                    }
                } else {
                    //indicating that the update process failed by setting dataDownloadState to NOT_STARTED
                    dataDownloadState = NOT_STARTED;
                    SplashGetContentActivity.isConnectedToMaster = false;
                    new AlertOrToastInformation(context, AlertOrToast, "My Order", context.getString(R.string.downloadFailure)).CustomizeInformation();
                    //checking whether isAppAlive is True or not
                    if (SplashGetContentActivity.isAppAlive) {
                        // Only restaurant detail and order number requests send a follow-up
                        // message to the handler. VALUE_GET_ORDERS_AND_CONFIGS sends none, and
                        // neither does any request once isAppAlive is false.
                        if (value == VALUE_GET_RESTATURANT_DETAILS) {
                            //checking whether mTaskHandler is not null
                            if (SplashGetContentActivity.mTaskHandler != null) {
                                //passing the restaurant details failure message
                                SplashGetContentActivity.mTaskHandler.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.GET_MENU_DETAILS);
                            }
                        } else if (value == VALUE_GET_ORDER_NO) {
                            //checking whether mTaskHandler is not null
                            if (SplashGetContentActivity.mTaskHandler != null) {
                                //passing the order number failure message
                                SplashGetContentActivity.mTaskHandler.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.GET_ORDER_NO);
                            }
                        }
                    }
                }
            }
        }
    }
}
