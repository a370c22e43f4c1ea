package com.norvonix.utilities;

import android.content.Context;
import android.widget.Toast;

public class AlertOrToastInformation {
	public String title;
	public String message;
	short alertOrToast;
	Context mContext;
	
	
	public AlertOrToastInformation(Context context,short alertOrToast,String title, String message){
		this.mContext = context;
		this.alertOrToast = alertOrToast;
		this.title =title; 
		this.message = message;
		
	}
	
	/**
	 * Shows the message as a long toast when the type is 0 or 1. Any other type shows nothing, and
	 * the title is never displayed.
	 */
	public void CustomizeInformation(){
		switch (alertOrToast) {
		case 0:
			Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
			break;

		case 1:
			Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
			
			break;

		default:
			break;
		}
	}
	
	

}
