package com.norvonix.helper;

import android.content.Context;
import android.widget.Toast;

public class Message {
	
	/*Helps to show message on screen in a pop*/
	
	public static void displayToast(Context context,String message)
	{
		// The message stays on screen for the long toast duration.
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

}
