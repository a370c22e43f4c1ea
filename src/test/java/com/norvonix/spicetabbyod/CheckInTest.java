/*
 * One scan at table T1, with a master running, followed by checks on what the app keeps from the
 * check-in. These are the table, the SSID, the master's address, the assigned order number, a
 * category image written to the SpiceTab directory, and the guest's name in the drawer header.
 */
package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import com.norvonix.utilities.ParamDefaults;

import standin.master.MasterStandIn;

/** J4 and J5: the table's QR code leads to the restaurant's menu, fetched from the master. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @Test
    public void scanJoinsTheRestaurantAndShowsItsCategories() throws Exception {
        signIn();
        joinWifi();
        // The master only has to be running before the scan; here it starts after the Wi-Fi join.
        MasterStandIn master = startMaster();
        try {
            final SplashGetContentActivity splash = checkIn("T1");
            assertEquals("T1", SpiceTab.getTableNo(splash));
            assertEquals(SSID, SpiceTab.getWifiSSID());
            final RecyclerView categories = (RecyclerView) splash.findViewById(R.id.mainCatagoriesRV);
            waitUntil(() -> categories.getVisibility() == View.VISIBLE);
            assertEquals(4, categories.getAdapter().getItemCount());
            assertEquals("127.0.0.1", SpiceTab.getMasterIp());
            // The order number assigned at check-in; MasterPushTest builds its pushed orders for
            // the same 1001.
            assertEquals(1001, SpiceTab.getOrderNumber());
            assertTrue(new File(ParamDefaults.SPICETAB_DIRECTORY, "category/1.png").exists());
            View header = ((NavigationView) splash.findViewById(R.id.nav_view)).getHeaderView(0);
            // "Asha" is the first name that signIn stored.
            assertEquals("Asha", ((TextView) header.findViewById(R.id.userNameTV)).getText().toString());
        } finally {
            master.stop();
        }
    }
}
