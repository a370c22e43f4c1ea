package com.norvonix.database;

import android.content.Context;

import com.norvonix.helper.FileOperations;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;

import java.io.File;

/**
 * Keeps a copy of the database file in the backup folder.
 */
public class DbBackUp {
	/**
	 * The context is kept as given. Only its application context is passed on to FileOperations.
	 */
	private Context mContext;

	public DbBackUp(Context context) {
		mContext = context;
	}

	/**
	 * Copies the database file over the previous backup. The live file stays where it is.
	 */
	public void backDataBaseFile() {
		// Any exception is logged and swallowed, so the caller cannot tell whether the copy
		// happened.
		try {
			FileOperations fileOperations = FileOperations.getInstance(mContext.getApplicationContext());
			File backupFolder = fileOperations.createFolder(mContext.getString(R.string.dbbackuppath), "");
			File database = mContext.getDatabasePath(DBHelperManager.getDBHelperMInstance().getDatabaseName());
			// The backup takes the database's own file name, so every run writes to the same file.
			fileOperations.copyFile(database, new File(backupFolder, database.getName()));
		} catch (Exception e) {
			e.printStackTrace();
			SpiceTab.mLog.error("Error :", e);
		}
	}
}
