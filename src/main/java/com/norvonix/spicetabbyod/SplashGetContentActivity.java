/*
 * Shows a restaurant menu screen for one table and drives the steps that fill it. The first step
 * joins the restaurant's stored Wi-Fi network, on a worker thread, and watches network-state
 * broadcasts to tell when the device is on that network. Once it is, the screen repeatedly
 * broadcasts this table's details to find the master device, then downloads menu data and a zip of
 * menu files from it. Every step is sequenced through one static LauncherTaskHandler, whose
 * message codes move the flow forward. State is shared through static flags and the Data holder,
 * which observers watch to update the category grid and the running total.
 */
package com.norvonix.spicetabbyod;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.models.RestaurantMenuCategory;
import com.norvonix.socket.BroadcastMessageListener;
import com.norvonix.socket.BroadcastUtils;
import com.norvonix.socket.FileZipReceiverSocketThread;
import com.norvonix.socket.MenuMessageThread;
import com.norvonix.socket.SendMessageThread;
import com.norvonix.socket.ServerSocketThread;
import com.norvonix.spicetabbyod.adapters.MainCategoriesAdapter;
import com.norvonix.spicetabbyod.asyctask.GetDataFromMasterAsyncTask;
import com.norvonix.utilities.NetworkUtils;
import com.norvonix.utilities.ParamDefaults;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Hosts the category grid, the navigation drawer and the total-amount action item. It also owns
 * the discovery and download flow, which starts in onCreate or when an intent with
 * ACTION_FROM_START_ACTIVITY arrives in onNewIntent.
 */
public class SplashGetContentActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private final String TAG = getClass().getSimpleName();
    private ContentLoadingProgressBar progressBarGetContent;
    private RecyclerView filterIconRV, mainCategoriesRV;

    public static String ACTION_FROM_START_ACTIVITY = "com.norvonix.spicetabbyod.actionStartActivity";
    public static String ACTION_FROM_TRANSACTION_RESULT_ACTIVITY = "com.norvonix.spicetabbyod.actionTransactionResultActivity";

    private BroadcastUtils broadcastUtils;
    private MainCategoriesAdapter mainCategoriesAdapter;
    public static boolean isServerRunning = true;

    ProgressDialog progressDialog;
    private static boolean isZipRequestSent = false;
    /**
     * Set to false in onDestroy; it is public and static, so code outside this activity can read
     * whether the screen has been torn down.
     */
    public static boolean isAppAlive = true;

    private MenuItem action_total;

    public static boolean isConnectedToMaster = false;
    private TextView progressMessageTV;

    MenuMessageThread mmt;
    private String wifiSsid = "", wifiPass = "";

    /**
     * Observable.update can be called on whichever thread changed the total, so the title change
     * is posted to the UI thread. The null check covers updates that arrive before the options
     * menu has been prepared.
     */
    Observer totalAmountObserver = new Observer() {

        @Override
        public void update(Observable observable, Object data) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (action_total != null) {
                        // The "##.00" pattern always prints two decimals and drops a leading zero,
                        // so 123.4 shows as "123.40" and 0.5 as ".50".
                        action_total.setTitle(new DecimalFormat("##.00").format(Data.totalAmount));
                    }
                }
            });

        }
    };
    /**
     * Static, so the handler outlives a single instance of this activity and can be reached from
     * other classes and from the worker threads here. onDestroy sets it to null, and onCreate or
     * the Wi-Fi receiver recreates it.
     */
    public static LauncherTaskHandler mTaskHandler;


    BroadcastMessageListener broadcastMessageListener = new BroadcastMessageListener() {

        @Override
        public void onMessageReceived(String msg) {
        }
    };
    /**
     * Registered in onCreate before the connection attempt starts and unregistered in onDestroy,
     * so it only reacts while the screen exists.
     */
    private BroadcastReceiver myWifiStateChangeReceiver=new MyWifiStateChangeReceiver();

    /**
     * Returns null once onDestroy has run and before the next onCreate or receiver event recreates
     * the handler, so callers must check for null.
     */
    public static LauncherTaskHandler getLauncherTaskHandlerInstance() {
        return mTaskHandler;
    }

    /**
     * The adapter and total are refreshed because the cart total or category data may have changed
     * while another screen was in front. On newer Android versions storage permission is also
     * asked for early here.
     */
    @Override
    protected void onResume() {
        if (mainCategoriesAdapter != null) {
            mainCategoriesAdapter.notifyDataSetChanged();
        }
        if (action_total != null)
            action_total.setTitle(new DecimalFormat("##.00").format(Data.totalAmount));

        if (mainCategoriesAdapter != null) {
            mainCategoriesAdapter.notifyDataSetChanged();
        }
        checkForStoragePermission();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_content);
        // These static values survive across instances, so clearing them makes a newly created
        // screen start discovery and download from scratch. Without the reset, a stale
        // isZipRequestSent would block the zip request.
        Data.mainCategoriesHashMap.clear();
        Data.mainCategories.clear();
        isZipRequestSent = false;
        isConnectedToMaster = false;
        SpiceTab.isDataStoredInDB = false;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        filterIconRV = (RecyclerView) findViewById(R.id.filterIconRV);
        progressBarGetContent = (ContentLoadingProgressBar) findViewById(R.id.progressBarGetContent);
        progressMessageTV = (TextView) findViewById(R.id.progressMessageTV);
        mainCategoriesRV = (RecyclerView) findViewById(R.id.mainCatagoriesRV);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The observer stays registered on the shared observable; it only touches action_total
        // through a null check, so it is harmless before the menu exists.
        Data.totalAmountObservable.addObserver(totalAmountObserver);
        int cols = 2;
        // Two-column vertical grid; the adapter holds the live Data.mainCategories list, so
        // changes to that list show after notifyDataSetChanged.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, cols, LinearLayoutManager.VERTICAL, false);
        mainCategoriesRV.setLayoutManager(layoutManager);
        mainCategoriesAdapter = new MainCategoriesAdapter(this, Data.mainCategories);
        mainCategoriesRV.setAdapter(mainCategoriesAdapter);

        /*
         * register observer to main categories
         * and stop progress bar
         */
        Data.mainCategoriesObservable.addObserver(new Observer() {

            @Override
            public void update(Observable observable, Object data) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mainCategoriesRV.setVisibility(View.VISIBLE);
                        progressBarGetContent.setVisibility(View.GONE);
                        progressMessageTV.setVisibility(View.GONE);
                        mainCategoriesAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        wifiSsid = SpiceTab.getWifiSSID();
        wifiPass = SpiceTab.getWifiPassword();

        try {
            // Each read supplies a placeholder default, such as "Name", for when the preference is
            // absent. If any read throws, the stack trace is printed and the later fields in this
            // block keep their previous values.
            Data.name = (String) SpiceTab.mSharedPreferenes.getData(ParamDefaults.FIRST_NAME, SharedPreferenceOperation.STRING, "Name");
            Data.mobileNo = (String) SpiceTab.mSharedPreferenes.getData(ParamDefaults.MOBILE_NUMBER, SharedPreferenceOperation.STRING, "Phone No.");
            Data.emailId = (String) SpiceTab.mSharedPreferenes.getData(ParamDefaults.EMAIL_ID, SharedPreferenceOperation.STRING, "Email ID");
            Data.REST_NAME = (String)SpiceTab.mSharedPreferenes.getData(getString(R.string.restaurantname), SharedPreferenceOperation.STRING, "Restaurant Name");
        } catch (Exception e) {
            e.printStackTrace();
        }

        View headerLayout = navigationView.getHeaderView(0);
        ImageView view = (ImageView) headerLayout.findViewById(R.id.userImageView);
        TextView userNameTV = (TextView) headerLayout.findViewById(R.id.userNameTV);
        TextView userMailIdTV = (TextView) headerLayout.findViewById(R.id.userMailIdTV);
        TextView userMobileNoTV = (TextView) headerLayout.findViewById(R.id.userMobileNoTV);
        userNameTV.setText(Data.name);
        userMailIdTV.setText(Data.emailId);
        userMobileNoTV.setText(Data.mobileNo);

        /*
         * handler used for broadcasting and waiting for the reply from
         * the master
         */

        if (mTaskHandler == null) {
            // Created here on the main thread with the no-argument Handler constructor, so it
            // binds to the main looper and every handleMessage call runs on the UI thread, even
            // when messages are sent from worker threads.
            mTaskHandler = new LauncherTaskHandler();
        }

        // The static isStarted flag keeps a second server socket thread from starting when the
        // activity is recreated. The priority is raised after the thread has already been started.
        if (!ServerSocketThread.isStarted) {
            ServerSocketThread serverSocketThread = new ServerSocketThread(this);
            serverSocketThread.start();
            serverSocketThread.setPriority(Thread.MAX_PRIORITY);
        }
        // The grid stays hidden behind the progress indicator until the categories observer or
        // ORDER_NO_DETAILS_SAVED shows it again.
        mainCategoriesRV.setVisibility(View.GONE);
        progressBarGetContent.setVisibility(View.VISIBLE);
        progressMessageTV.setVisibility(View.VISIBLE);
        progressMessageTV.setText(getString(R.string.searchingForRestaurantMsg));
        // The receiver is registered before the connection attempt, so the network-state broadcast
        // that follows a successful connect is not missed.
        registerReceiverForWifiStateChanges();
        connectToSelectedWifi(wifiSsid, wifiPass);
    }

    /**
     * Only ACTION_FROM_START_ACTIVITY restarts the flow. It resets the same shared state as
     * onCreate but skips the Wi-Fi step and goes straight to broadcasting for the master. Other
     * intents are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        if(action != null && action.equals(ACTION_FROM_START_ACTIVITY)){

            Data.mainCategoriesHashMap.clear();
            Data.mainCategories.clear();
            isZipRequestSent = false;
            isConnectedToMaster = false;
            SpiceTab.isDataStoredInDB = false;

            mainCategoriesRV.setVisibility(View.GONE);
            progressBarGetContent.setVisibility(View.VISIBLE);
            progressMessageTV.setVisibility(View.VISIBLE);
            progressMessageTV.setText(getString(R.string.connectingToRestaurantMsg));
            launchSplashActivityToDownloadContent();
        }

    }

    /**
     * The four pending message kinds are dropped so that delayed broadcasts and Wi-Fi retries do
     * not fire after teardown. Nulling the static handler also makes the worker thread in
     * connectToSelectedWifi skip posting LAUNCH.
     */
    @Override
    protected void onDestroy() {
        isAppAlive = false;
        unRegisterReceiverForWifiStateChanges();
        /*
         * remove all the pending messages in the handler
         * before closing the app.
         */
        if (mTaskHandler != null) {
            mTaskHandler.removeMessages(LauncherTaskHandler.SEND_BROAD_CAST);
            mTaskHandler.removeMessages(LauncherTaskHandler.GET_MENU_DETAILS);
            mTaskHandler.removeMessages(LauncherTaskHandler.RETRY_CONNECTING_TO_DEFAULT_WIFI);
            mTaskHandler.removeMessages(LauncherTaskHandler.LAUNCH);
        }
        mTaskHandler = null;
        super.onDestroy();

    }

    /**
     * Sends "menuImagesZipRequest@@<own IP>" to the master IP saved in preferences, and starts a
     * receiver thread for the zip file that should come back. isZipRequestSent is set only if both
     * threads start without an exception, so a failure leaves the request eligible to be sent
     * again.
     */
    private void sendMenuFilesRequest() {
        try {
            String msg = "menuImagesZipRequest@@" + NetworkUtils.getIPAddress(getApplicationContext());

            String masterIPAddr = (String) SpiceTab.mSharedPreferenes.getData(getString(R.string.masterip), SharedPreferenceOperation.STRING);

            new SendMessageThread(masterIPAddr, msg).start();
            new FileZipReceiverSocketThread(SplashGetContentActivity.this).start();
            Log.d("menuImagesZipRequest", msg);

            isZipRequestSent = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item is cached here because the observer and onResume update its title later; they
        // check it for null because this runs only after the menu is built.
        action_total = menu.findItem(R.id.action_total);
        action_total.setTitle(new DecimalFormat("##.00").format(Data.totalAmount));
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Tapping the total opens the payment dialog. Returning false reports the event as not
        // consumed.
        if (id == R.id.action_total) {
            PayNowDialog payNowDialog = new PayNowDialog();
            payNowDialog.inflateView(SplashGetContentActivity.this);
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the whole sequence on a new worker thread: enable Wi-Fi, try the stored configuration,
     * then check whether the device is already on the target network. If it is not, it builds a
     * configuration that matches the security type found in the latest scan results. When the
     * device is already connected to wifiSsid it goes straight to master discovery.
     */
    public void connectionProperties(final String wifiSsid, final String wifiPswd) {
        Thread thread = new Thread(new Runnable() {

            public void run() {

                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiManager.setWifiEnabled(true);
                boolean isWiFiConnected = connectToWifi(wifiSsid, wifiPswd);
                // Blocks this worker thread, polling once a second, until Wi-Fi reports the
                // enabled state; the UI thread is not affected.
                while (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.i("HomeScreen", "Thread:Wifi:Enabling..");
                }
                if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                    WifiConfiguration wifiConfiguration = new WifiConfiguration();
                    String wifiCurrentSSID = wifiManager.getConnectionInfo().getSSID();
                    if (wifiSsid != null && wifiCurrentSSID != null) {
                        // getSSID reports the name wrapped in double quotes when it can be decoded
                        // as UTF-8, so the quotes are stripped before comparing with the plain
                        // stored name, for example "\"Guest\"" becomes "Guest".
                        if (wifiCurrentSSID.contains("\"")) {
                            wifiCurrentSSID = wifiCurrentSSID.replace("\"", "");
                        }
                        if (wifiSsid.equals(wifiCurrentSSID)) {
                            launchSplashActivityToDownloadContent();
                            return;
                        }

                    }
                    Log.d(TAG, "# connecting with stored password");
                    isWiFiConnected = connectToWifi(wifiSsid, wifiPswd);
                    if (!isWiFiConnected) {
                        String scanResultSecurity = null;
                        WifiInfo wifiInfo = null;
                        // Only the first scan result whose SSID matches ignoring case is used,
                        // because of the break below. If nothing matches, no configuration is
                        // added and only the current connection info is logged.
                        List<ScanResult> scanResultList = wifiManager.getScanResults();
                        if (scanResultList != null) {
                            for (ScanResult result : scanResultList) {
                                if (result.SSID.equalsIgnoreCase(wifiSsid)) {
                                    scanResultSecurity = getScanResultSecurity(result);
                                    // An open network needs only the quoted SSID and key
                                    // management NONE; enableNetwork with true also disconnects
                                    // from other configured networks.
                                    if (scanResultSecurity.equalsIgnoreCase("OPEN")) {
                                        wifiConfiguration.SSID = "\"" + wifiSsid + "\"";
                                        wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                                        int res = wifiManager.addNetwork(wifiConfiguration);
                                        Log.d(TAG, "# add Network returned " + res);
                                        isWiFiConnected = wifiManager.enableNetwork(res, true);
                                        Log.d(TAG, "# enableNetwork returned " + isWiFiConnected);
                                        wifiManager.setWifiEnabled(true);
                                    } else if (scanResultSecurity.equalsIgnoreCase("WEP")) {
                                        wifiConfiguration.SSID = "\"" + wifiSsid + "\"";
                                        wifiConfiguration.wepKeys[0] = "\"" + wifiPswd + "\"";
                                        wifiConfiguration.wepTxKeyIndex = 0;
                                        wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                                        wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                                        int res = wifiManager.addNetwork(wifiConfiguration);
                                        Log.d(TAG, "### 1 ### add Network returned " + res);
                                        isWiFiConnected = wifiManager.enableNetwork(res, true);
                                        Log.d(TAG, "# enableNetwork returned " + isWiFiConnected);
                                        wifiManager.setWifiEnabled(true);
                                    } else {
                                        wifiConfiguration.SSID = "\"" + wifiSsid + "\"";
                                        wifiConfiguration.preSharedKey = "\"" + wifiPswd + "\"";
                                        wifiConfiguration.hiddenSSID = true;
                                        wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                                        wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                                        wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                                        wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                                        wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                                        wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                                        wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                                        int res = wifiManager.addNetwork(wifiConfiguration);
                                        Log.d(TAG, "### 2 ### add Network returned " + res);
                                        wifiManager.enableNetwork(res, true);
                                        boolean changeHappen = wifiManager.saveConfiguration();
                                        wifiManager.setWifiEnabled(true);
                                        // addNetwork returns -1 on failure. If that happens, or
                                        // saveConfiguration fails, the whole procedure restarts on
                                        // a fresh worker thread through the recursive call, while
                                        // this thread goes on to log the connection info.
                                        if (res != -1 && changeHappen) {
                                            Log.d(TAG, "### Change happen");
                                        } else {
                                            Log.d(TAG, "*** Change NOT happen");
                                            connectionProperties(wifiSsid, wifiPswd);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        wifiInfo = wifiManager.getConnectionInfo();
                        Log.i(TAG, "wifiInfo.getIpAddress() " + wifiInfo.getIpAddress() + " wifiInfo.getLinkSpeed() " + wifiInfo.getLinkSpeed() + " wifiInfo.getSSID() " + wifiInfo.getSSID());
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Adds and saves a WPA configuration for the SSID, then reconnects through every saved
     * configuration whose quoted SSID matches. For each one it disconnects, waits one second so
     * the disconnect can settle, enables that network and reconnects. It returns the reconnect
     * result of the last match, or false when the configured list is null or has no match.
     */
    private boolean connectToWifi(String ssid, String password) {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiConfiguration wificonfiguration = new WifiConfiguration();
        wificonfiguration.SSID = "\"" + ssid + "\"";
        wificonfiguration.preSharedKey = "\"" + password + "\"";
        wifiManager.addNetwork(wificonfiguration);
        wifiManager.saveConfiguration();
        boolean status = false;
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();

        if (list != null)
            for (WifiConfiguration config : list) {
                if (config.SSID != null && config.SSID.equals("\"" + ssid + "\"")) {

                    wifiManager.disconnect();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    wifiManager.enableNetwork(config.networkId, true);
                    status = wifiManager.reconnect();
                }
            }
        return status;
    }

    /**
     * Checks the capabilities string against the modes from last to first, so EAP wins over PSK
     * and PSK wins over WEP. For example "[WPA2-PSK-CCMP][ESS]" gives "PSK", and a string
     * containing none of the three gives "OPEN".
     */
    private String getScanResultSecurity(ScanResult scanResult) {
        Log.i(TAG, "* getScanResultSecurity");
        final String cap = scanResult.capabilities;
        final String[] SECURITY_MODES = {"WEP", "PSK", "EAP"};
        for (int i = SECURITY_MODES.length - 1; i >= 0; i--) {
            if (cap.contains(SECURITY_MODES[i])) {
                return SECURITY_MODES[i];
            }
        }
        return "OPEN";
    }


    /**
     * Copies the database categories, in returned order, into the first four existing entries of
     * Data.mainCategories. For six categories, indexes 0 to 3 are filled and the last two are
     * skipped while the loop keeps running. Data.mainCategories must already hold at least as many
     * entries as are copied, otherwise get throws.
     */
    private void getMainCategoriesAndSave(Context context) {
        DBTransactions dbTransactions = new DBTransactions(context);
        List<RestaurantMenuCategory> alRestCat = dbTransactions.getRestaurantMenuCategory();
        if (alRestCat != null && alRestCat.size() > 0) {
            int menuCategoryIndex = 0;
            for (RestaurantMenuCategory menuCategory : alRestCat) {
                if (menuCategoryIndex < 4) {
                    Data.MainCategory mainCategory = Data.mainCategories.get(menuCategoryIndex);
                    mainCategory.setIndex(menuCategoryIndex);
                    mainCategory.setId(menuCategory.getID());
                    mainCategory.setCategoryName(menuCategory.getName());
                    mainCategory.setCategoryImagePath(menuCategory.getIcon());
                    menuCategoryIndex++;
                }
            }
        }

    }

    /**
     * Returns "mobileData", "wifi" or "noNetwork", or an empty string for an active network of any
     * other type. For mobile data it also asks the system to route traffic over the mobile
     * network, using a network request with a callback on Lollipop and later, and the older
     * startUsingNetworkFeature call before that.
     */
    private String checkNetworkStatus(Context context) {
        String networkStatusToBeReturned = "";
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) { // there is an active network
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                Toast.makeText(context, activeNetwork.getTypeName(), Toast.LENGTH_SHORT).show();
                networkStatusToBeReturned = "mobileData";
                cm.setNetworkPreference(ConnectivityManager.TYPE_MOBILE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    NetworkRequest.Builder builder;
                    builder = new NetworkRequest.Builder();
                    builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    builder.addTransportType(ConnectivityManager.TYPE_MOBILE);

                    cm.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            // Once the requested mobile network is available, it becomes the
                            // process default, so later sockets from this app use it.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                ConnectivityManager.setProcessDefaultNetwork(network);
                        }
                    });
                } else {
                    cm.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
                }

            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                Toast.makeText(context, activeNetwork.getTypeName(), Toast.LENGTH_SHORT).show();
                networkStatusToBeReturned = "wifi";
            }
        } else { // no active network
            networkStatusToBeReturned = "noNetwork";
        }
        return networkStatusToBeReturned;
    }

    /**
     * BroadcastUtils is a singleton guarded by a static isInitialized flag, so the listener,
     * initialize and receive run only on the first call. The broadcastUtils field is set only in
     * that case, and SEND_BROAD_CAST sends only when this field is non-null.
     */
    private void initializeBroadcastUtils() {
        /*
         * Initialize the broadcast and
         * Add listener that will inform about the socket response
         */
        if (!BroadcastUtils.isInitialized) {
            broadcastUtils = BroadcastUtils.getInstance();
            broadcastUtils.addBroadcastMessageListener(broadcastMessageListener);
            broadcastUtils.initialize();
            broadcastUtils.receive();
        }
    }

    /*
     * Starts the MenuMessageThread if needed, sets up broadcasting
     * and repeatedly broadcasts to find the master
     */
    private void launchSplashActivityToDownloadContent() {
        // The static isStarted flag lets only one MenuMessageThread be created, however often
        // LAUNCH arrives; mmt keeps the reference to the one started here.
        if (!MenuMessageThread.isStarted) {
            mmt = new MenuMessageThread(this);
            mmt.start();

        }

        initializeBroadcastUtils();

        repeatBroadcast();

    }

    /**
     * Removing pending broadcasts first keeps repeated calls from stacking schedules. Each call
     * then sends nine broadcasts: one at once, one at 2 s, and then one every 5 s from 7 s to 37
     * s. Each one does nothing if the master has been found by then.
     */
    private void repeatBroadcast() {
        if (mTaskHandler != null) {

            mTaskHandler.removeMessages(LauncherTaskHandler.SEND_BROAD_CAST);
            mTaskHandler.sendEmptyMessage(LauncherTaskHandler.SEND_BROAD_CAST);

            mTaskHandler.sendEmptyMessageDelayed(LauncherTaskHandler.SEND_BROAD_CAST, 2000);

            mTaskHandler.sendEmptyMessageDelayed(LauncherTaskHandler.SEND_BROAD_CAST, 7000);
            mTaskHandler.sendEmptyMessageDelayed(LauncherTaskHandler.SEND_BROAD_CAST, 12000);
            mTaskHandler.sendEmptyMessageDelayed(LauncherTaskHandler.SEND_BROAD_CAST, 17000);
            mTaskHandler.sendEmptyMessageDelayed(LauncherTaskHandler.SEND_BROAD_CAST, 22000);
            mTaskHandler.sendEmptyMessageDelayed(LauncherTaskHandler.SEND_BROAD_CAST, 27000);
            mTaskHandler.sendEmptyMessageDelayed(LauncherTaskHandler.SEND_BROAD_CAST, 32000);
            mTaskHandler.sendEmptyMessageDelayed(LauncherTaskHandler.SEND_BROAD_CAST, 37000);

        }
    }

    /**
     * Message codes for every step of the connect, download and payment flow. Codes 1 to 17 are
     * distinct, and each is handled by one case below.
     */
    public class LauncherTaskHandler extends Handler {
        public static final int LAUNCH = 1;

        public static final int GET_MENU_DETAILS = 2;   //from the master

        public static final int SEND_BROAD_CAST = 3;                    //Broadcasting to the restaurant
        public static final int START_MAIN_ACTIVITY = 4;
        public static final int DOWNLOADED_MENU_ZIP = 5;    //So that we can display the images on the main activity

        public static final int DOWNLOADING_MENU_DATA = 6;              //Get Menu from master

        public static final int NOT_ABLE_TO_CONNECT_TO_MASTER = 7;

        public static final int STORED_DATA_INTO_TABLES = 8;

        public static final int UNABLE_TO_CONNECT_RETRY_BROADCAST = 9;

        public static final int SEAT_IS_OCCUPIED = 10;
        public static final int DATA_DISCREPANCY = 11;
        public static final int CATEGORY_DATA_IS_READY = 12;
        public static final int PAYMENT_DONE = 13;                  //to insert Items into batchhistory
        public static final int START_START_ACTIVITY = 14;
        public static final int GET_ORDER_NO = 15;
        public static final int ORDER_NO_DETAILS_SAVED = 16;
        public static final int RETRY_CONNECTING_TO_DEFAULT_WIFI = 17;  //when unable to connect to the registered restaurant wifi

        /**
         * Runs on the main looper, so every case may touch views directly. masterip is read fresh
         * from preferences in the cases that contact the master.
         */
        @Override
        public void handleMessage(android.os.Message msg) {
            String masterip = null;

            switch (msg.what) {

                case LAUNCH:

                    // LAUNCH starts or restarts discovery only while the master has not yet been
                    // reached, so repeated Wi-Fi connected events do not start a second flow once
                    // connected.
                    if (!isConnectedToMaster) {
                        try {
                            progressMessageTV.setText(getString(R.string.connectingToRestaurantMsg));
                            launchSplashActivityToDownloadContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case GET_MENU_DETAILS:

                    // The master has replied, so the remaining scheduled broadcasts and any
                    // duplicate GET_MENU_DETAILS messages are dropped before the download starts.
                    mTaskHandler.removeMessages(LauncherTaskHandler.SEND_BROAD_CAST);

                    mTaskHandler.removeMessages(LauncherTaskHandler.GET_MENU_DETAILS);

                    try {

                        // If no master IP is stored, trim throws inside the try, and the exception
                        // is only printed; no download starts.
                        masterip = (String) SpiceTab.mSharedPreferenes.getData(getResources().getString(R.string.masterip), SharedPreferenceOperation.STRING);

                        new GetDataFromMasterAsyncTask(SplashGetContentActivity.this, GetDataFromMasterAsyncTask.VALUE_GET_RESTATURANT_DETAILS).
                                execute(masterip.trim(), "8080");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case SEND_BROAD_CAST:

                    // Broadcasting stops as soon as isConnectedToMaster is true, which makes the
                    // remaining delayed messages no-ops.
                    if (!isConnectedToMaster && broadcastUtils != null) {
                        String tableNumber = SpiceTab.getTableNo(getApplicationContext());
                        // A null table number sends nothing and asks the user to scan again.
                        // Otherwise the datagram reads "master@@<own
                        // IP>@@<table>@@<mobile>@@<name>" and goes to the subnet broadcast
                        // address.
                        if (tableNumber != null) {
                            // announce this table to the master server
                            broadcastUtils.broadcastMessage("master@@" + NetworkUtils.getIPAddress(getApplicationContext()) + "@@" + tableNumber + "@@" + Data.mobileNo + "@@" + Data.name,
                                    NetworkUtils.getBroadcastAddr(getApplicationContext()));
                        } else {
                            Toast.makeText(SplashGetContentActivity.this, "Not a valid table!\n Scan again ", Toast.LENGTH_SHORT).show();
                        }

                    }

                    break;

                case START_MAIN_ACTIVITY:
                    // Above Lollipop MR1, writing storage needs a runtime grant. If it is missing,
                    // the permission is requested with the zip-specific code, so
                    // onRequestPermissionsResult sends the zip request after the grant.
                    // isZipRequestSent keeps the request from going out twice.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        if (!isZipRequestSent) {
                            if (isStoragePermissionGranted()) {    //Already permission granted
                                sendMenuFilesRequest();
                            } else {
                                requestStoragePermission(ParamDefaults.STORAGE_PERMISSION_FOR_ZIP_DATA_CODE);
                            }
                        }
                    } else {  //Go ahead
                        if (!isZipRequestSent) {
                            sendMenuFilesRequest();
                        }
                    }

                    break;

                case DOWNLOADED_MENU_ZIP:
                    // Signals the categories observable, whose observer in onCreate hides the
                    // progress views and shows the grid.
                    Data.mainCategoriesObservable.incrementIndicator();
                    break;

                case DOWNLOADING_MENU_DATA:
                    // The text is updated only while the progress message is still visible, so a
                    // late message does not change a screen that is already showing the menu.
                    if (progressMessageTV.getVisibility() == View.VISIBLE)
                        progressMessageTV.setText(getString(R.string.gettingRestaurantMenuMsg));
                    break;

                // Discovery is not retried here; the user is told to restart.
                case NOT_ABLE_TO_CONNECT_TO_MASTER:
                    progressMessageTV.setText("Unable to connect!!");
                    Toast.makeText(SplashGetContentActivity.this, "Unable to connect to server..\n Restart the app!!", Toast.LENGTH_SHORT).show();
                    break;

                case STORED_DATA_INTO_TABLES:
                    // Marks the data as stored and cancels any outstanding broadcasts or
                    // menu-detail requests so the download does not run again.
                    SpiceTab.isDataStoredInDB = true;
                    mTaskHandler.removeMessages(LauncherTaskHandler.SEND_BROAD_CAST);
                    mTaskHandler.removeMessages(LauncherTaskHandler.GET_MENU_DETAILS);
                    break;

                case UNABLE_TO_CONNECT_RETRY_BROADCAST:

                    // Restarts the full nine-broadcast schedule from zero.
                    repeatBroadcast();
                    Toast.makeText(SplashGetContentActivity.this, "Retrying to connect..!", Toast.LENGTH_SHORT).show();
                    break;

                case SEAT_IS_OCCUPIED:
                    mTaskHandler.removeMessages(LauncherTaskHandler.SEND_BROAD_CAST);
                    mTaskHandler.removeMessages(LauncherTaskHandler.GET_MENU_DETAILS);
                    // The user is sent back to StartActivity only if the menu download has not
                    // started. Once it has, the occupied notice is ignored apart from stopping
                    // broadcasts.
                    if (GetDataFromMasterAsyncTask.dataDownloadState == GetDataFromMasterAsyncTask.NOT_STARTED) {
                        Toast.makeText(SplashGetContentActivity.this, "Sorry, this table has been already occupied!\n Please choose a vacant table and Scan again!", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(SplashGetContentActivity.this, StartActivity.class);
                        SplashGetContentActivity.this.startActivity(intent);
                    }
                    break;


                case DATA_DISCREPANCY:

                    // The data is marked as stored so other code treats the download as finished.
                    // The progress bar is hidden, and the message stays on screen with the restart
                    // instruction.
                    SpiceTab.isDataStoredInDB = true;

                    progressBarGetContent.setVisibility(View.GONE);
                    progressMessageTV.setText("Data discrepancy \nPlease restart the app!");
                    Toast.makeText(SplashGetContentActivity.this, "Data discrepancy!!", Toast.LENGTH_SHORT).show();

                    break;

                case CATEGORY_DATA_IS_READY:
                    // Application context is passed so the database helper does not hold this
                    // activity.
                    getMainCategoriesAndSave(SplashGetContentActivity.this.getApplicationContext());
                    break;
                case PAYMENT_DONE:
                    // Moves the current order's items into batch history, clears the batch, and
                    // resets the total to 0.0, which the observer then shows as ".00".
                    DBTransactions dbTransactions = new DBTransactions(SplashGetContentActivity.this);
                    dbTransactions.insertItemsIntoBatchHistory();
                    Data.resetcurrentBatch();
                    Data.totalAmountObservable.setTotalAmount(0.0);
                    break;
                case START_START_ACTIVITY:
                    Intent startIntent = new Intent(SplashGetContentActivity.this, StartActivity.class);
                    SplashGetContentActivity.this.startActivity(startIntent);
                    break;
                case GET_ORDER_NO:

                    // Hides the grid behind the progress indicator while the order number is
                    // fetched; ORDER_NO_DETAILS_SAVED below reverses this.
                    mainCategoriesRV.setVisibility(View.GONE);
                    progressBarGetContent.setVisibility(View.VISIBLE);
                    progressMessageTV.setText("Refreshing order details..");
                    progressMessageTV.setVisibility(View.VISIBLE);

                    try {

                        masterip = (String) SpiceTab.mSharedPreferenes.getData(getResources().getString(R.string.masterip), SharedPreferenceOperation.STRING);

                        new GetDataFromMasterAsyncTask(SplashGetContentActivity.this, GetDataFromMasterAsyncTask.VALUE_GET_ORDER_NO).
                                execute(masterip.trim(), "8080");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ORDER_NO_DETAILS_SAVED:
                    // Restores the view state that GET_ORDER_NO changed.
                    mainCategoriesRV.setVisibility(View.VISIBLE);
                    progressBarGetContent.setVisibility(View.GONE);
                    progressMessageTV.setVisibility(View.GONE);
                    break;
                case RETRY_CONNECTING_TO_DEFAULT_WIFI:
                    // Removing queued duplicates first means each retry burst triggers just one
                    // connection attempt. The SSID and password are read again from SpiceTab.
                    mTaskHandler.removeMessages(LauncherTaskHandler.RETRY_CONNECTING_TO_DEFAULT_WIFI);
                    connectToSelectedWifi(SpiceTab.getWifiSSID(), SpiceTab.getWifiPassword());
                    break;
            }
        }
    }


    /**
     * Handles the pay-bill and history entries. The drawer closes for every item, including ones
     * that are not handled.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_pay_bill) {
            PayNowDialog payNowDialog = new PayNowDialog();
            payNowDialog.inflateView(SplashGetContentActivity.this);

        } else if (id == R.id.nav_history) {
            Intent intent = new Intent(this, PaymentHistoryActivity.class);
            startActivity(intent);

        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Left empty so the back button never leaves this screen.
     */
    @Override
    public void onBackPressed() {
        //do nothing..
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, and the same permission is requested below.
     */
    private boolean isStoragePermissionGranted() {
        int res = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Requests the permission with the general code, whose result only shows a toast. It is
     * skipped once the zip request has been sent or on versions up to Lollipop MR1, where
     * install-time grants apply.
     */
    private void checkForStoragePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!isZipRequestSent) {
                if (!isStoragePermissionGranted()) {
                    requestStoragePermission(ParamDefaults.STORAGE_PERMISSION_CODE);
                }
            }
        }
    }


    /**
     * The request code chosen by the caller decides what happens after the user answers: the zip
     * code triggers sendMenuFilesRequest, the general code only shows a toast.
     */
    private void requestStoragePermission(final int permissionCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
        }

        //And finally ask for the permission
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionCode);
    }


    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        //Checking the request code of our request
        switch (requestCode) {
            // An empty grantResults array, which Android returns when the request is cancelled, is
            // treated as a denial.
            case ParamDefaults.STORAGE_PERMISSION_CODE:

                //If permission is granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Displaying a toast
                    Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
                } else {
                    //Displaying another toast if permission is not granted
                    Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }
                break;
            // The zip request that START_MAIN_ACTIVITY postponed for the permission is sent here,
            // once the grant arrives.
            case ParamDefaults.STORAGE_PERMISSION_FOR_ZIP_DATA_CODE:
                //If permission is granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Displaying a toast
                    Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
                    sendMenuFilesRequest();
                } else {
                    //Displaying another toast if permission is not granted
                    Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    /**
     * Only NETWORK_STATE_CHANGED_ACTION is listened for; that is the broadcast that carries
     * EXTRA_NETWORK_INFO, which the receiver reads.
     */
    private void registerReceiverForWifiStateChanges() {
        IntentFilter filters = new IntentFilter();
        filters.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(myWifiStateChangeReceiver,filters);
    }

    /**
     * Paired with the registration in onCreate; unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    private void unRegisterReceiverForWifiStateChanges(){
        unregisterReceiver(myWifiStateChangeReceiver);
    }

    /**
     * Tries, on a worker thread, to join the given network with a WPA pre-shared key. The result
     * is not returned: success shows up as a network-state broadcast handled by
     * MyWifiStateChangeReceiver, or as an immediate LAUNCH when the device is already on that
     * network.
     */
    private void connectToSelectedWifi(final String networkSSID,final String password) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                WifiConfiguration wifiConfig = new WifiConfiguration();
                wifiConfig.SSID = "\"" + networkSSID + "\"";
                wifiConfig.preSharedKey = "\"" + password + "\"";

                wifiManager.addNetwork(wifiConfig);

                // If Wi-Fi is off, it is switched on and the configuration added again; the code
                // then falls through to reconnect through the saved configurations.
                if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                    wifiManager.setWifiEnabled(true);

                    wifiManager.addNetwork(wifiConfig);

                } else {

                    WifiInfo info = wifiManager.getConnectionInfo();
                    String ssid = info.getSSID();
                    // The stored SSID is wrapped in quotes because getSSID reports the name that
                    // way.
                    if (ssid != null && ssid.equals("\"" + networkSSID + "\"")) {
                        // The screen may be gone by now, and its handler with it
                        if (mTaskHandler != null) {
                            mTaskHandler.sendEmptyMessage(LauncherTaskHandler.LAUNCH);
                            mTaskHandler.removeMessages(LauncherTaskHandler.RETRY_CONNECTING_TO_DEFAULT_WIFI);
                        }
                        return;
                    }
                }
                // Every saved configuration with the matching quoted SSID is re-enabled;
                // enableNetwork with true also disables the others, and reconnect then starts the
                // association.
                List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();

                if (list != null)
                    for (WifiConfiguration config : list) {
                        if (config.SSID != null && config.SSID.equals("\"" + networkSSID + "\"")) {


                            wifiManager.disconnect();
                            wifiManager.enableNetwork(config.networkId, true);
                            wifiManager.reconnect();

                        }
                    }
            }
        });
        thread.start();
    }


    /**
     * Reacts only to connected events. When the connected network is the restaurant's, it triggers
     * LAUNCH. On any other network it stops broadcasting and schedules one retry of the stored
     * network after 4 seconds.
     */
    public class MyWifiStateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

            // Events for disconnected or connecting states carry a NetworkInfo that is not
            // connected and are ignored.
            if (networkInfo != null && networkInfo.isConnected()) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String wifiCurrentSSID = wifiInfo.getSSID();
                // Quoted so it matches the form getSSID returns, for example "\"Guest\"".
                String networkSSIDToBeConnected = "\"" + SpiceTab.getWifiSSID() + "\"";
                if (networkSSIDToBeConnected.equals(wifiCurrentSSID)) {
                    // The handler is recreated if onDestroy cleared it. It is created on the main
                    // thread, where broadcasts to a registered receiver are delivered.
                    if(mTaskHandler==null){
                        mTaskHandler=new LauncherTaskHandler();
                    }
                    progressMessageTV.setText(getString(R.string.connectingToRestaurantMsg));
                    mTaskHandler.sendEmptyMessage(LauncherTaskHandler.LAUNCH);
                    mTaskHandler.removeMessages(LauncherTaskHandler.RETRY_CONNECTING_TO_DEFAULT_WIFI);
                }
                else{
                    // Being on the wrong network makes master broadcasts pointless, so pending
                    // ones are dropped.
                    mTaskHandler.removeMessages(LauncherTaskHandler.SEND_BROAD_CAST);

                    // The hasMessages check keeps a burst of connected events from queuing several
                    // retries; only one is pending at a time.
                    if(!mTaskHandler.hasMessages(LauncherTaskHandler.RETRY_CONNECTING_TO_DEFAULT_WIFI))
                        mTaskHandler.sendEmptyMessageDelayed(LauncherTaskHandler.RETRY_CONNECTING_TO_DEFAULT_WIFI, 4000);

                    progressMessageTV.setText(getString(R.string.retryConnectingToRestaurantMsg));
                    Toast.makeText(SplashGetContentActivity.this, getString(R.string.retryConnectingToRestaurantMsg), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
