/*
 * Holds static helpers: a chunked stream copy, a blocking image download, and custom fonts that
 * are loaded from assets once and then cached.
 */
package com.norvonix.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {

	/**
	 * Copies in 1024-byte chunks until read returns -1; for example, 2500 bytes are written as
	 * 1024, 1024 and 452. Any exception quietly stops the copy, and neither stream is closed here.
	 */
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

	/*
	 * Downloads the image at the URL; null when it cannot be fetched
	 */
	public static Bitmap loadBitmapFromURL(String fileUrl) {
		// Does blocking network I/O on the calling thread. Returns null on IOException or when the
		// data cannot be decoded; the connection is closed in finally either way.
		Bitmap bitmap = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(fileUrl).openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) conn.disconnect();
		}
		return bitmap;
	}




	
	/**
	 * Loaded on the first call and then kept for the life of the process, so later calls ignore
	 * their context argument.
	 */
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
