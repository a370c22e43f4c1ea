/*
 * Static helpers that put a Robolectric device into the state the tests need and then drive the
 * app's screens. They store a signed-in guest in shared preferences, shadow a Wi-Fi connection on
 * loopback, start a MasterStandIn on that address, and simulate a QR scan that opens
 * SplashGetContentActivity. checkedIn chains signIn, joinWifi and checkIn, then waits for the
 * category grid. Callers start the master before the scan and stop it in a finally block.
 * waitUntil is how every test waits for background work, and row lookups go through it because a
 * RecyclerView has a holder for a position only once it has laid that position out.
 */
package com.norvonix.spicetabbyod;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvonix.utilities.ParamDefaults;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.master.MasterStandIn;

/** The device's part in the tests: a signed-in guest on the restaurant Wi-Fi of this machine. */
public class AppTestSupport {
    public static final String SSID = "SpiceNet";

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void signIn() {
        Context context = app();
        // commit writes synchronously, so the login state is already stored when the next activity
        // is built and reads it.
        context.getSharedPreferences(context.getString(R.string.sharedpreference), Context.MODE_PRIVATE).edit()
                .putBoolean("log_in_status", true).putString("first_name", "Asha")
                .putString("mobile_number", "+919876543210").putString("email_id", "asha@mail.example").commit();
    }

    /** The restaurant Wi-Fi: this machine's loopback, netmask 255.0.0.0. */
    public static void joinWifi() throws Exception {
        // Storage permissions are granted up front, so the app's permission checks pass without
        // any runtime prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        WifiManager wifiManager = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcpInfo = new DhcpInfo();
        // DhcpInfo keeps addresses in little-endian byte order, so 0xff in the low byte is the
        // first octet, giving 255.0.0.0.
        dhcpInfo.netmask = 0x000000ff;
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
        wifiManager.setWifiEnabled(true);
    }

    public static MasterStandIn startMaster() throws Exception {
        MasterStandIn master = new MasterStandIn(new File("stubs/servers/standin/master/restaurant.json"),
                "127.0.0.1", "127.255.255.255", ParamDefaults.SPICETAB_DIRECTORY.replaceAll("/$", ""));
        master.start();
        return master;
    }

    /** Runs the main looper, its clock and the app's threads until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Scans "ssid@password@table" on the start screen and opens the screen that it starts. */
    public static SplashGetContentActivity checkIn(String table) {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.buttonAsCheckIn).performClick();
        // Tapping check-in starts the scanner for a result, and this picks up that request's
        // intent.
        Intent scan = shadowOf(start).getNextStartedActivityForResult().intent;
        // Passing back the same intent lets Robolectric route the result to the matching request,
        // here for example "SpiceNet@secret@T1".
        shadowOf(start).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", SSID + "@secret@" + table));
        // The activity that the scan result starts is the splash screen, and it is built with that
        // intent.
        Intent splash = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(SplashGetContentActivity.class, splash).setup().get();
    }

    public static RecyclerView items(MainActivity main, int page) {
        return (RecyclerView) itemsPage(main, page).findViewById(R.id.recycler_view);
    }

    public static View row(RecyclerView list, int position) throws Exception {
        // Waits until the list has laid out that position, since only then does it hold a view
        // holder for it.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static List<String> names(RecyclerView list) throws Exception {
        List<String> names = new ArrayList<>();
        // The count is taken from the adapter, and each row goes through row(), so every name
        // waits for its own holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.textViewmenuItemName)).getText().toString());
        }
        return names;
    }

    /** A signed-in guest checks in at T1 and waits for the restaurant's categories. */
    public static SplashGetContentActivity checkedIn() throws Exception {
        signIn();
        joinWifi();
        SplashGetContentActivity splash = checkIn("T1");
        final RecyclerView categories = (RecyclerView) splash.findViewById(R.id.mainCatagoriesRV);
        // The grid becoming visible is the sign that the restaurant's content has loaded.
        waitUntil(() -> categories.getVisibility() == View.VISIBLE);
        return splash;
    }

    /** Taps the category at the given place of the grid. */
    public static MainActivity openCategory(SplashGetContentActivity splash, int position) throws Exception {
        row((RecyclerView) splash.findViewById(R.id.mainCatagoriesRV), position).performClick();
        // The tapped category starts MainActivity, and building it from that intent carries the
        // chosen category into it.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    public static View itemsPage(MainActivity main, int page) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their "someInt" argument rather than by fragment order; tests
            // use the category position as the page number.
            if (fragment.getArguments().getInt("someInt") == page) {
                return fragment.getView();
            }
        }
        // Throws AssertionError so that asking for a page that is not there fails the test.
        throw new AssertionError("no page " + page);
    }

}
