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
	int laoutResId = -1;
	boolean mCancelable = false;
	View.OnClickListener mListner;
	String mBtnName;

	public DfoeProgressDialog(Context context, String title, int layout,
			View.OnClickListener listner) {
		super(context);
		mTitle = title;
		mListner = listner;
		laoutResId = layout;
	}

	public DfoeProgressDialog(Context context, String title, int layout,
			boolean cancelable) {
		super(context);
		mTitle = title;
		laoutResId = layout;
		mCancelable = cancelable;
	}

	public DfoeProgressDialog(Context context, String title, int layout,
			boolean cancelable, View.OnClickListener listner) {
		super(context);
		mTitle = title;
		laoutResId = layout;
		mCancelable = cancelable;
		mListner = listner;
	}

	public DfoeProgressDialog(Context context, String title, String btnName,
			View.OnClickListener listner) {
		super(context);
		mTitle = title;
		mListner = listner;
		mBtnName = btnName;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		if (laoutResId != -1) {
			setContentView(laoutResId);
			pBar = (ProgressBar) findViewById(R.id.progress_spinner);
			tv = (TextView) findViewById(R.id.progress_spinner_textview);

			if (mListner != null) {
				cancel_btn = (Button) findViewById(R.id.progress_spinner_cancel_button);
				cancel_btn.setVisibility(View.VISIBLE);
				cancel_btn.setOnClickListener(mListner);
			}
		} else {
			setContentView(R.layout.dfoe_progress_dialog);
			pBar = (ProgressBar) findViewById(android.R.id.progress);
			currentProgress = (TextView) findViewById(R.id.progressStatusTV);
			maxProgress = (TextView) findViewById(R.id.maxProgressStatus);
			btn = (Button) findViewById(R.id.btn_progress_dialog);

			if (mListner != null) {
				btn.setText(mBtnName);
				btn.setOnClickListener(mListner);
			} else
				btn.setVisibility(View.INVISIBLE);
		}
		setCanceledOnTouchOutside(mCancelable);

		if (mTitle != null) {
			setTitle(mTitle);
		}
		if (tv != null)
			tv.setText(message);

		super.onCreate(savedInstanceState);
	}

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

	public void setButton(String btnName, View.OnClickListener listner) {
		mListner = listner;

		mBtnName = btnName;
	}

}
