package com.norvonix.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.norvonix.spicetabbyod.SpiceTab;

public class DBConnector
{
	private static SQLiteDatabase db=null;
	/**
	 * This method is to open the instance of database and set a PRAGMA property.
	 * @param context
	 * @return
	 * @throws android.database.SQLException
	 */
	public static SQLiteDatabase openDB(Context context) throws SQLException
	{
			db=DBHelperManager.retrieveDBInstance(context);
			db.execSQL("PRAGMA foreign_keys = ON");
			return db;
	}
	/**
	 * This method is to close the database.
	 */
	public static boolean closeDB()
	{
		boolean dbCloseStatus=false;
		try
		{
			// A null db here throws inside the try, so closing before any open returns false
			// rather than crashing.
			db.close();
			dbCloseStatus=true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			SpiceTab.mLog.error("Error :",e);
		}
		return dbCloseStatus;
	}
}
