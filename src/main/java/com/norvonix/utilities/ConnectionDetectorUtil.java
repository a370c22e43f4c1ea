/*
 * Checks whether the internet can be reached, in two ways. isConnectingToInternet reads the
 * device's network states at once. Run as a task, onPreExecute shows a spinner dialog that has a
 * cancel button. doInBackground then sends a GET to a fixed web address. onPostExecute closes the
 * dialog and posts "true" or "false" to the login or sign-up handler, chosen by mSyncType. The
 * dialog needs mContext, so start the task from a constructor that takes a Context.
 */
package com.norvonix.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.norvonix.spicetabbyod.LoginActivity;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SignUpActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionDetectorUtil extends AsyncTask<String, String, Boolean> {

	private Context mContext;
	/**
	 * Selects the receiver of the result: 1 sends it to the login handler, 2 to the sign-up
	 * handler, and any other value (default 0) sends nothing.
	 */
	int mSyncType = 0;

	private DfoeProgressDialog mDfoeDialog;

	public ConnectionDetectorUtil(int type) {
		mSyncType = type;
	}

	public ConnectionDetectorUtil(Context context, int type) {
		mSyncType = type;
		mContext = context;
	}

	public ConnectionDetectorUtil(Context context) {
		mContext = context;
	}

	/*
	 * This function is used to check the internet connection availability
	 */
	public boolean isConnectingToInternet() {
		// Returns true at the first network whose state is CONNECTED; returns false when the
		// service or the list is null, or when no network is connected.
		ConnectivityManager connectivity = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

		}
		return false;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The cancel button stops the task, interrupting it if it is running, and closes the
		// dialog; with cancelable false, a touch outside does not close it.
		mDfoeDialog = new DfoeProgressDialog(mContext,
				"Please wait..",
				R.layout.dfoe_progress_spinner, false,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ConnectionDetectorUtil.this.cancel(true);
						ConnectionDetectorUtil.this.mDfoeDialog.cancel();
					}
				});
		// Must come before show(), because the dialog copies its message into the text view only
		// in onCreate.
		mDfoeDialog
				.setMessage("Checking Internet Connection..");
		mDfoeDialog.show();

	}

	@Override
	protected Boolean doInBackground(String... params) {
		boolean status = false;
		int responseCode = 20000;
		try {
			String url = "http://www.google.co.in/";

			URL url2 = new URL(url);
			HttpURLConnection urlc = (HttpURLConnection) url2.openConnection();
			urlc.setConnectTimeout(3 * 1000); // 3s
			// A read timeout of 0 waits indefinitely, so only the connect step is bounded (3
			// seconds).
			urlc.setReadTimeout(0); // never time-out
			urlc.setRequestMethod("GET");

			responseCode = urlc.getResponseCode();
			urlc.disconnect();
			// Any 2xx or 3xx code counts as reachable: 200 or 302 gives true, while 404 or 500
			// gives false; a timeout or other IOException also gives false.
			if ((200 <= responseCode) && (responseCode <= 399))
				status = true;
			else
				status = false;

		} catch (IOException e) {
			Log.d("Response code", "" + responseCode);
			Log.d("Exception accessing internet ", e
					.getClass().getSimpleName());
			status = false;
		}
		return status;
	}

	/*
	 * Reports the connectivity result to the sign-up or login screen,
	 * depending on the sync type.
	 */

	@Override
	protected void onPostExecute(Boolean result) {
		// Any exception from closing the dialog or posting to a handler is logged instead of
		// propagated.
		try {
			
			if (mDfoeDialog != null && mDfoeDialog.isShowing()) {
			
				mDfoeDialog.dismiss();
			}
			if ((mSyncType == 2)
					&& SignUpActivity.mLoginTaskHandler != null) {
				// The handler's message constant tells the screen which flow this is; the result
				// travels as the string "true" or "false" in obj.
				Message toastMsg = SignUpActivity.mLoginTaskHandler
						.obtainMessage(
								SignUpActivity.LoginTaskHandler.REGISTER,
								result.toString());
				SignUpActivity.mLoginTaskHandler.sendMessage(toastMsg);
			} else if ((mSyncType == 1)
					&& LoginActivity.mLoginTaskHandler != null) {
				Message toastMsg = LoginActivity.mLoginTaskHandler
						.obtainMessage(
								LoginActivity.LoginTaskHandler.LOGIN,
								result.toString());
				LoginActivity.mLoginTaskHandler.sendMessage(toastMsg);
			}
		} catch (Exception e) {
			Log.i("OneMasterT",
					"In ConnectionDetector : Exception is " + e);
			e.printStackTrace();
		}
		super.onPostExecute(result);
	}

	
	// Placeholder, not yet implemented.
	private void sendAppInfoToServer() {
		mContext.getSharedPreferences(
				"AppData", Context.MODE_PRIVATE);
	}
}
