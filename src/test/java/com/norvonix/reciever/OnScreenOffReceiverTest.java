/*
 * Sends a screen-off broadcast through the Robolectric application and checks that the
 * application's wake lock was acquired exactly once as a result.
 */
package com.norvonix.reciever;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.norvonix.spicetabbyod.SpiceTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: the kiosk wakes the screen again when it goes off. */
@RunWith(RobolectricTestRunner.class)
public class OnScreenOffReceiverTest {

    @Test
    public void screenOffWakesTheScreen() {
        SpiceTab app = (SpiceTab) RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered through the main looper, so the looper must run before the
        // receiver has acted.
        shadowOf(Looper.getMainLooper()).idle();
        PowerManager.WakeLock wakeLock = app.getWakeLock();
        assertEquals(1, shadowOf(wakeLock).getTimesHeld());
    }
}
