package com.norvonix.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.norvonix.spicetabbyod.SpiceTab;

/**
 * Kiosk mode: when the screen goes off, it is woken again at once.
 */
public class OnScreenOffReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every other broadcast is ignored.
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			// The application object must be SpiceTab, or this cast throws.
			PowerManager.WakeLock wakeLock = ((SpiceTab) context.getApplicationContext()).getWakeLock();
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
			// ACQUIRE_CAUSES_WAKEUP turns the screen on as the lock is taken
			wakeLock.acquire();
			// Released at once: the lock only wakes the screen and does not keep it on.
			wakeLock.release();
		}
	}
}
