/*
 * Checks which entry buttons StartActivity shows, as decided by the log_in_status flag in the
 * app's shared preferences. Without the flag, login and sign-up show and check-in is gone; with it
 * set to true, only check-in shows. The first test also expects the SpiceTab/Video folder on
 * external storage after setup.
 */
package com.norvonix.spicetabbyod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void loggedOutShowsLoginAndSignUpOnly() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.buttonAsCheckIn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonAsLogin).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonAsReg).getVisibility());
        // The app's folders are made on a fresh install
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SpiceTab/Video").isDirectory());
    }

    @Test
    public void loggedInShowsCheckInOnly() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes the flag before the activity is set up, so the activity already sees the
        // signed-in state when it is created.
        context.getSharedPreferences(context.getString(R.string.sharedpreference), Context.MODE_PRIVATE)
                .edit().putBoolean("log_in_status", true).commit();
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonAsCheckIn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.buttonAsLogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.buttonAsReg).getVisibility());
    }
}
