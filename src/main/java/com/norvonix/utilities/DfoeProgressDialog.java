/*
 * Shows progress in one of two layouts. Given a layout id, it shows that spinner layout with a
 * message and an optional cancel button wired to the listener. Otherwise it uses the built-in
 * layout: a progress bar, percentage texts and a button labelled with btnName. All views are bound
 * in onCreate, so setMessage and setButton take effect only if called before the dialog is first
 * shown.
 */
package com.norvonix.utilities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvonix.spicetabbyod.R;

public class DfoeProgressDialog extends Dialog {
	private ProgressBar pBar;
	TextView tv, currentProgress, maxProgress;
	Button btn, cancel_btn;
	String message;
	private String mTitle;
	/**
	 * -1 means no layout was given, which makes onCreate pick the built-in progress layout.
	 */
	int layoutResId = -1;
	boolean mCancelable = false;
	View.OnClickListener mListener;
	String mBtnName;

	public DfoeProgressDialog(Context context, String title, int layout,
			View.OnClickListener listener) {
		super(context);
		mTitle = title;
		mListener = listener;
		layoutResId = layout;
	}

	public DfoeProgressDialog(Context context, String title, int layout,
			boolean cancelable) {
		super(context);
		mTitle = title;
		layoutResId = layout;
		mCancelable = cancelable;
	}

	public DfoeProgressDialog(Context context, String title, int layout,
			boolean cancelable, View.OnClickListener listener) {
		super(context);
		mTitle = title;
		layoutResId = layout;
		mCancelable = cancelable;
		mListener = listener;
	}

	public DfoeProgressDialog(Context context, String title, String btnName,
			View.OnClickListener listener) {
		super(context);
		mTitle = title;
		mListener = listener;
		mBtnName = btnName;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		if (layoutResId != -1) {
			setContentView(layoutResId);
			pBar = (ProgressBar) findViewById(R.id.progress_spinner);
			tv = (TextView) findViewById(R.id.progress_spinner_textview);

			if (mListener != null) {
				// The cancel button is made visible only in the spinner layout and only when a
				// listener was supplied.
				cancel_btn = (Button) findViewById(R.id.progress_spinner_cancel_button);
				cancel_btn.setVisibility(View.VISIBLE);
				cancel_btn.setOnClickListener(mListener);
			}
		} else {
			setContentView(R.layout.dfoe_progress_dialog);
			pBar = (ProgressBar) findViewById(android.R.id.progress);
			currentProgress = (TextView) findViewById(R.id.progressStatusTV);
			maxProgress = (TextView) findViewById(R.id.maxProgressStatus);
			btn = (Button) findViewById(R.id.btn_progress_dialog);

			if (mListener != null) {
				// mBtnName is set only by the btnName constructor or setButton. Without a listener
				// the button is hidden but still takes up its space.
				btn.setText(mBtnName);
				btn.setOnClickListener(mListener);
			} else
				btn.setVisibility(View.INVISIBLE);
		}
		// mCancelable stays false unless a constructor with the cancelable flag passes true.
		setCanceledOnTouchOutside(mCancelable);

		if (mTitle != null) {
			setTitle(mTitle);
		}
		if (tv != null)
			tv.setText(message);

		super.onCreate(savedInstanceState);
	}

	/**
	 * pBar is bound in onCreate, so call this after show(). For example, 45 shows "45%" and
	 * "45/100"; both texts exist only in the built-in layout.
	 */
	public void setProgress(int value) {
		pBar.setProgress(value);
		if (currentProgress != null) {
			currentProgress.setText(String.valueOf(value) + "%");
		}
		if (maxProgress != null)
			maxProgress.setText(String.valueOf(value) + "/100");
	}

	public void setMessage(String msg) {
		message = msg;
	}

	public void setButton(String btnName, View.OnClickListener listener) {
		mListener = listener;

		mBtnName = btnName;
	}

}
