package com.norvonix.utilities;

import android.content.Context;
import android.graphics.Typeface;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

	public static void CopyStream(InputStream is, OutputStream os) {
		try{
			final int buff_size = 1024;
			byte[] bytes = new byte[buff_size]; 
			for (;;) {
				int count = is.read(bytes, 0, buff_size);
				if (count == -1)
					break;
				os.write(bytes, 0, count);
			}
		}
		catch(Exception ex){}
	}




	
	static private Typeface normalFont;
	public static Typeface getMyTypeFaceNormal(Context context){
		if(normalFont== null)
			normalFont= Typeface.createFromAsset(context.getAssets(), "custom_font_normal.otf");
		return normalFont;
	}

	static private Typeface boldFont;
	public static Typeface getMyTypeFaceBold(Context context){
		if(boldFont== null)
			boldFont= Typeface.createFromAsset(context.getAssets(), "custom_font_bold.otf");
		return boldFont;
	}
}
