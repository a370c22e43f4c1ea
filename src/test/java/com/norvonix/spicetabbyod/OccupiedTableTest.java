/*
 * The master marks table T2 as held by another mobile number before the scan. Checking in at T2
 * then shows the refusal toast, and the splash screen starts StartActivity.
 */
package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.master.MasterStandIn;

/** J5: a table that another guest holds is refused, and the guest goes back to scan again. */
@RunWith(RobolectricTestRunner.class)
public class OccupiedTableTest {

    @Test
    public void occupiedTableSendsTheGuestBack() throws Exception {
        MasterStandIn master = startMaster();
        try {
            master.takeTable("T2", "+910000000000");
            signIn();
            joinWifi();
            SplashGetContentActivity splash = checkIn("T2");
            // Checks for null first because no toast exists before the refusal. startsWith allows
            // the toast to carry more text after this.
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().startsWith("Sorry, this table has been already occupied!"));
            // The next activity the splash screen starts must be StartActivity.
            assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            master.stop();
        }
    }
}
