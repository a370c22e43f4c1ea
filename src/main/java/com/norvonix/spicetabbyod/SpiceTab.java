/*
 * Sets up process-wide services when the application starts and exposes them through static fields
 * and helpers. onCreate first enables ACRA crash reporting. It then sets up log4j logging, a
 * screen-off receiver, storage folders, the database manager, file helpers and the
 * shared-preferences helper. The static getters read saved settings through mSharedPreferenes and
 * return a fixed default whenever the read throws. That includes calls made before onCreate has
 * filled the field.
 */
package com.norvonix.spicetabbyod;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.PowerManager;

import com.norvonix.database.DBHelper;
import com.norvonix.database.DBHelperManager;
import com.norvonix.helper.FileOperations;
import com.norvonix.helper.Log4jHelper;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.reciever.OnScreenOffReceiver;
import com.norvonix.utilities.ParamDefaults;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.apache.log4j.Logger;

/**
 * Crash reports carry only the listed fields, and the user is told through a toast whose text is
 * R.string.crash_report.
 */
@ReportsCrashes(formKey = "", customReportContent = {ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME,
        ReportField.ANDROID_VERSION, ReportField.PHONE_MODEL, ReportField.CUSTOM_DATA, ReportField.STACK_TRACE,
        ReportField.LOGCAT}, mode = ReportingInteractionMode.TOAST, resToastText = R.string.crash_report, mailTo = "crashreports@mail.example")
public class SpiceTab extends Application {
    public static final String POSITION_KEY = "position";
    public static final int[] primes = {2, 3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59, 61,
            67, 71, 73, 79, 83, 89, 97};
    public static DBHelperManager mDBManager;
    public static SharedPreferenceOperation mSharedPreferenes;
    public static FileOperations mFileOperations;
    public static boolean isDataStoredInDB = false;
    public static Logger mLog = null;
    public static boolean playing = false;
    public static HashMap<Integer, Integer> filterIdMapping = new HashMap<Integer, Integer>();
    Context context;
    private OnScreenOffReceiver onScreenOffReceiver;
    private PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        // ACRA is initialised before anything else, so failures in the rest of onCreate are
        // reported.
        ACRA.init(this);
        this.context = getBaseContext();
        // The logger is named by the string form of the base context.
        mLog = Logger.getLogger(String.valueOf(this.context));
        configureLog4j();
        registerKioskModeScreenOffReceiver();
        // mkdirs creates the SpiceTab/Video folder under external storage, along with any missing
        // parent folders.
        File file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/SpiceTab/Video/");

        if (!file.exists()) {
            file.mkdirs();
        }
        new DBHelper(context);
        mDBManager = DBHelperManager.getDBHelperMInstance();

        mFileOperations = FileOperations.getInstance(this.context);
        mSharedPreferenes = SharedPreferenceOperation.getInstance(this.context,
                context.getString(R.string.sharedpreference), Context.MODE_PRIVATE);
        String path = getString(R.string.appfolder);
        // A failure to create the app folder is logged and does not stop start-up.
        try {
            mFileOperations.createFolder(path, "");
        } catch (Exception e) {
            e.printStackTrace();
            mLog.error("Error :", e);
        }
    }

    // ACTION_SCREEN_OFF is delivered only to receivers registered at run time. Registering it on
    // the application keeps it for the life of the process.
    private void registerKioskModeScreenOffReceiver() {
        // register screen off receiver
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        onScreenOffReceiver = new OnScreenOffReceiver();
        registerReceiver(onScreenOffReceiver, filter);
    }

    // Creates the wake lock on first call and returns the same one afterwards; callers acquire and
    // release it. FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is
    // acquired.
    public PowerManager.WakeLock getWakeLock() {
        if (wakeLock == null) {
            final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "wakeup");
        }
        return wakeLock;
    }

    public static long getCurrentTimeInMilliseconds() throws IllegalArgumentException {
        Calendar currentTime = Calendar.getInstance();
        return (currentTime.getTimeInMillis());
    }

    // Formats today's date in the default locale and time zone as a two-digit day, an abbreviated
    // month name and a four-digit year, joined by hyphens.
    public static String getCurrentDate() throws IllegalArgumentException {
        Calendar currentTime = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

        return sdf.format(currentTime.getTime());
    }

    private void configureLog4j() {
        final String fileName = Environment.getExternalStorageDirectory() + "/log4j.txt";
        final String filePattern = "%d - [%c] - %p : %m%n";
        final int maxBackupSize = 10;
        // The log file is log4j.txt at the external storage root. 1024 * 1024 gives a size limit
        // of 1,048,576 bytes, and 10 is passed as the backup count.
        final long maxFileSize = 1024 * 1024;

        Log4jHelper.Configure(fileName, filePattern, maxBackupSize, maxFileSize);
    }

    // Returns null when the read throws.
    public static String getTableNo(Context mContext) {
        String mTableNo = null;
        try {
            mTableNo = (String) SpiceTab.mSharedPreferenes.getData(mContext.getString(R.string.tableno),
                    SharedPreferenceOperation.STRING);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mTableNo;
    }

    // Returns -1 when the read fails. If getData returns null, unboxing the null Integer throws
    // NullPointerException before batchNumber is assigned, and the catch leaves -1.
    public static int getBatchNumber() {
        int batchNumber = -1;
        try {
            batchNumber = (Integer) SpiceTab.mSharedPreferenes.getData(ParamDefaults.SP_BATCH_NO,
                    SharedPreferenceOperation.INTEGER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return batchNumber;

    }

    // The same unboxing rule applies: a null or failed read leaves -1.
    public static long getOrderNumber() {
        long orderNumber = -1;
        try {
            orderNumber = (Long) SpiceTab.mSharedPreferenes.getData(ParamDefaults.SP_ORDER_NO,
                    SharedPreferenceOperation.LONG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return orderNumber;
    }

    // As with the other getters, a failed read leaves the initial value in place.
    public static String getMasterIp() {
        String ip = "";
        try {
            ip = (String) SpiceTab.mSharedPreferenes.getData(ParamDefaults.SP_MASTER_IP,
                    SharedPreferenceOperation.STRING);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static String getWifiSSID() {
        String ws = "";
        try {
            ws = (String) SpiceTab.mSharedPreferenes.getData(ParamDefaults.SP_WIFI_SSID,
                    SharedPreferenceOperation.STRING);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ws;
    }

    public static String getWifiPassword() {
        String wp = "";
        try {
            wp = (String) SpiceTab.mSharedPreferenes.getData(ParamDefaults.SP_WIFI_PASSWORD,
                    SharedPreferenceOperation.STRING);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wp;
    }

    // The default when the read fails is 2.
    public static int getOrderStatus() {
        int orderStatus = 2;

        try {
            orderStatus = (Integer) SpiceTab.mSharedPreferenes.getData(
                    ParamDefaults.SP_ORDER_STATUS, SharedPreferenceOperation.INTEGER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return orderStatus;
    }

}
