package com.norvonix.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.io.FileUtils;

/*
 * This Class is responsible for any operation on file and folder
 * like creating,deleting, moving, copying, reading, renaming etc.....
 */

public class FileOperations {
	/**
	 * Static state shared by every caller; each getInstance call overwrites the context and root
	 * folder.
	 */
	private static Context mContext;
	private static String rootFolder;
	private static final String TAG = "File Operations ";
	public static FileOperations mFileOperations = null;
	private String errorMessage = "";

	private FileOperations() {
	}
	
	/*
	 * Return the string saved as rootFolder
	 */
	public static String getRootFolder() {

		return rootFolder;

	}
	
	/*getInstance method is for getting an instance of the this class file
	 * @param applicationContext --It needs app context for operation
	 * */
	public static FileOperations getInstance(Context applicationContext) {

		// The instance is created lazily and is not synchronized, so two threads racing here can
		// each build one.
		if (mFileOperations == null) {
			mFileOperations = new FileOperations();
		}
		mContext = applicationContext;
		// The root is re-read on every getInstance call, so it follows the current external
		// storage directory.
		rootFolder = Environment.getExternalStorageDirectory().toString();
		return mFileOperations;
	}
	
	/*
	 * This method helps to make a folder at a particular mentioned
	 * location.
	 * @param string folderName
	 * @param path where this folder to be made
	 * @throws Exception
	 * @returns an object of folder file
	 * */

	public File createFolder(final String folderName, final String folderPath)
			throws Exception {
		File mFile;
		// Names containing the backup path string go straight under external storage and ignore
		// folderPath.
		if (folderName.contains(mContext.getString(R.string.dbbackuppath))) {
			mFile = new File(Environment.getExternalStorageDirectory()
					+ File.separator + folderName);
		} else {
			// Any root prefix is stripped from folderPath first, so absolute and relative paths
			// both resolve under the root once.
			mFile = new File(rootFolder
					+ folderPath
							.replace(rootFolder, "")
					+ File.separator + folderName);
		}
		// mkdirs creates missing parents too; its boolean result is ignored, so a failed create
		// still returns the File.
		if (mFile != null && !mFile.isDirectory()) {
			mFile.mkdirs();
		}
		return mFile;
	}
	
	/*
	 * This method makes a file at the mentioned path
	 * @param fileName
	 * @param path where the file to be made
	 * @returns an object of FileOutputStream under reference
	 * 
	 * */

	public FileOutputStream createFileToDownload(final String fileName,
			final String filePath, final String flag) throws IOException {
		File mFile = null;
		FileOutputStream fileOutputStream = null;
		// A flag matching neither "internal" nor "external" leaves mFile null, and the method then
		// returns null instead of a stream.
		if (flag.contains("internal")) {
			mFile = new File(rootFolder + File.separator + filePath
					+ File.separator + fileName);
		} else if (flag.contains("external")) {
			mFile = new File(Environment.getExternalStorageDirectory()
					+ File.separator + filePath + File.separator + fileName);
		}
		if (mFile != null) {
			// The caller owns the returned stream and must close it; an existing file is
			// truncated.
			fileOutputStream = new FileOutputStream(mFile);
		}
		return fileOutputStream;
}
	/*
	 * This method create a new empty file at a particular path
	 * @param fileName
	 * @param filePath
	 * @returns either Boolean value for suucessful creation or a message if Already exits
	 * */
	
	public String createNewFile(final String fileName, final String filePath)
			throws IOException {
		// The parts are joined with no separator, so filePath must start and end with a separator.
		File mFile = new File(rootFolder + filePath + fileName);
		String returnString = null;
		if (mFile != null) {
			if (!mFile.exists()) {
				// Returns "true" or "false" as text, or "alreadyExists"; callers compare strings,
				// not booleans.
				returnString = String.valueOf(mFile.createNewFile());
			} else {
				returnString = "alreadyExists";
			}
		}
		return returnString;
	}

	
	/*This method make a file existence check at a particular path 
	 * @param filePath
	 * @returns false or true depending if file exist or not*/
	 
	public boolean fileExistOrNot(final String filePath) {
		File file;
		// A path that already holds the external storage prefix is used as given; otherwise it is
		// rebuilt under the root.
		if (filePath.contains(Environment.getExternalStorageDirectory()
				.toString())) {
			file = new File(filePath);
		} else {
			file = new File(rootFolder + filePath.replace(rootFolder, ""));
		}
		boolean isExist = false;

		if (file != null) {
			isExist = file.exists();
		}
		return isExist;

	}
	
	/*
	 * This method make a directory existence check at a particular path 
	 * @param directoryPath
	 * @returns false or true depending if file exist or not*/

	public boolean isDirectoryExistOrNot(final String directoryPath) {
		final File file = new File(rootFolder
				+ directoryPath.replace(rootFolder, ""));
		boolean isExist = false;
		if (file != null && file.exists()) {

			if (file.isDirectory()) {
				isExist = true;
			}
		}
		return isExist;

	}
	
	/*
	 * This method lists the files of a directory under the root folder,
	 * filtered when a filter is given
	 * */

	public File[] listFiles(final String directoryPath, FilenameFilter filter) {
		File[] fileArray = null;
		File file = new File(rootFolder + directoryPath.replace(rootFolder, ""));

		// With a filter the existence check is skipped; a missing directory yields null either
		// way.
		if (filter != null) {
			fileArray = file.listFiles(filter);
		} else {
			if (file.exists()) {
				fileArray = file.listFiles();
			}
		}

		return fileArray;
	}
	
	/*
	 * This method creates a file at the given path and writes the data into it
	 * 
	 * */

	public File createAndSaveNewFile(final String fileName,
			final String filePath, final byte[] filedata) throws Exception {
		File mFile = new File(rootFolder
				+ filePath.replace(rootFolder, "")
				+ "/" + fileName);
		// If the file already exists, ConvertToFile overwrites its contents rather than appending.
		if (mFile != null && !mFile.exists()) {
			mFile.createNewFile();
		}

		ConvertToFile(filedata, mFile);
		return mFile;
	}
	
	/*
	 * This method creates an empty file at a particular mentioned
	 * location if it does not exist yet.
	 * @param fileName
	 * @param path where this file to be made
	 * @throws IOException
	 * @returns an object of the file
	 * */

	public File createFile(final String fileName, final String filePath)
			throws IOException {
		File mFile = new File(rootFolder
				+ filePath.replace(rootFolder, "")
				+ File.separator + fileName);

		// An external-storage path replaces the root-based File built above.
		if (filePath.contains(Environment.getExternalStorageDirectory()
				.toString())) {
			mFile = new File(Environment.getExternalStorageDirectory()
					.toString()
					+ filePath.replace(Environment.getExternalStorageDirectory()
							.toString(), "")
					+ File.separator + fileName);

		}
		if (mFile != null && !mFile.exists()) {
			mFile.createNewFile();
		}

		// Log files are rebuilt as external storage + filePath + fileName with no separator, after
		// their folders are made, so filePath must end with a separator.
		if (fileName.startsWith("log_") && fileName.endsWith(".txt")) {
			File folderPath = new File(Environment.getExternalStorageDirectory()
					+ filePath);
			if (!folderPath.exists()) {

				folderPath.mkdirs();
			}
			mFile = new File(Environment.getExternalStorageDirectory()
					+ filePath + fileName);
			if (mFile != null && !mFile.exists()) {
				mFile.createNewFile();
			}
		}

		return mFile;
	}
	
	/*
	 * This method converts a bitmap image to JPEG bytes
	 * @param converts a bitmap image
	 * @return returns bit image in byte array
	 * @throws exception for any error occurred*/

	public byte[] convertBitmapToByteArray(final Bitmap bitmap)
			throws Exception {
		byte[] bitmapdata = null;
		// A null bitmap gives null bytes rather than an exception.
		if (bitmap == null) {

			bitmapdata = null;

		} else {

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// Quality 100 keeps the highest JPEG quality, which gives the largest output.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bitmapdata = bos.toByteArray();

		}

		return bitmapdata;
	}
	
	/*
	 * This method converts a bitmap image to PNG bytes
	 * @param converts a bitmap image
	 * @return returns bit image in byte array
	 * @throws exception for any error occurred*/

	public byte[] convertBitmapToByteArrayPng(final Bitmap bitmap)
			throws Exception {
		byte[] bitmapdata = null;
		if (bitmap == null) {

			bitmapdata = null;

		} else {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument 0 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
			bitmapdata = bos.toByteArray();

		}

		return bitmapdata;
	}

	/*
	 * This method read a actual file at provided path if exist
	 * @param filename to search for
	 * @param filePath to check for
	 * @returns an object of InputStream
	 * @throws FileNotFoundException
	 * 
	 * */

	public InputStream readFile(final String filename, final String filePath)
			throws FileNotFoundException {
		File file = new File(rootFolder + filePath + "/" + filename);
		InputStream mInputStream = null;
		// The caller must close the returned stream; a missing file throws FileNotFoundException.
		mInputStream = new FileInputStream(file);
		return mInputStream;
	}

	/*
	 * This method writes a byte array into the given file
	 * @param data bytes to write
	 * @param filename file to write into
	 * @throws IOException
	 * 
	 * */

	public void ConvertToFile(final byte[] data, final File filename)
			throws IOException {
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(filename));
		// The whole array is written at once, replacing any previous contents of the file.
		bos.write(data);
		bos.flush();
		bos.close();
	}

	/*
	 * This method make deletes multiple files if a directory provided
	 * It recursively move till end of files and then delete all
	 * with a given path
	 * @param directory name with path
	 * @returns nothing
	 * @throws Exception error through
	 **/

	public void deleteRecursive(final String dirString) throws Exception {
		// dirString is taken relative to the root folder, so absolute child paths are stripped of
		// it before recursing.
		File dir = new File(rootFolder + dirString);
		Log.d("DeleteRecursive", "DELETEPREVIOUS TOP" + dir.getPath());
		if (dir.isDirectory()) {
			// Children are removed first because File.delete fails on a non-empty directory.
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				File temp = new File(dir, children[i]);
				if (temp.isDirectory()) {
					Log.d("DeleteRecursive", "Recursive Call" + temp.getPath());
					// the recursive call prefixes the root folder again
					deleteRecursive(temp.getAbsolutePath().replace(rootFolder, ""));

				} else {
					Log.d("DeleteRecursive", "Delete File" + temp.getPath());
					boolean b = temp.delete();
					if (!b) {
						Log.d("DeleteRecursive", "DELETE FAIL");
					}

				}
			}

		}

		// This also removes a plain file passed as dirString; a failure here is silently ignored.
		dir.delete();
	}
	
	/*
	 * This method return a File through a path with root folder name with file name
	 * @param fileName to search for
	 * @param filePath to check for
	 * @returns an object of a File
	 * @throws Exception
	 * 
	 * */

	public File returnFile(final String fileName, final String filePath)
			throws Exception {
		// No existence check is made; the File may point at nothing.
		File file = new File(rootFolder + filePath + fileName);
		return file;

	}

	/*
	 * This method to read a file from specified path without Root Folder name as
	 * mentioned path
	 * @param fileName to search for
	 * @param filePath to check for
	 * @returns an object of InputStream
	 * @throws Exception
	 * 
	 * */

	public InputStream readFile(final String filename, final String filePath,
			final String key) throws Exception {
		File file = new File(rootFolder
				+ filePath.replace(rootFolder, "")
				+ "/" + filename);
		InputStream mInputStream = null;

		FileInputStream fileInputStream = new FileInputStream(file);
		// The whole file is loaded into memory; a length above Integer.MAX_VALUE overflows the
		// cast.
		byte[] fileContent = new byte[(int) file.length()];
		// A single read call fills the buffer only as far as the stream returns bytes.
		fileInputStream.read(fileContent);
		fileInputStream.close();

		ByteArrayInputStream b = new ByteArrayInputStream(fileContent);
		mInputStream = b;
		return mInputStream;
	}

	/*
	 * This method read a file from specified path without Root Folder name 
	 * as mentioned path into memory
	 * @param path to check for
	 * @param key not used
	 * @returns an object of InputStream
	 * @throws Exception
	 *  
	 * */

	public InputStream readFileByPath(final String filePath, final String key)
			throws Exception {
		File file = new File(rootFolder
				+ filePath.replace(rootFolder, ""));
		InputStream mInputStream = null;

		// The file is read into memory with one read call, so the returned stream holds what that
		// call returned.
		FileInputStream fileInputStream = new FileInputStream(file);
		byte[] fileContent = new byte[(int) file.length()];
		fileInputStream.read(fileContent);
		fileInputStream.close();

		InputStream is = new ByteArrayInputStream(fileContent);

		mInputStream = is;

		return mInputStream;

	}
	
	/*
	 * This method copy the content of one file to other 
	 * @param file to be copied
	 * @param file to save
	 * @throws IOException
	 * 
	 * */

	public void copyFile(final File src, final File dst)
			throws IOException {
		FileChannel inChannel = null, outChannel = null;
		try {
			inChannel = new FileInputStream(src).getChannel();
			outChannel = new FileOutputStream(dst).getChannel();
			// transferTo copies from offset 0 for the source size in one call.
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} catch (Exception e) {
			// Failures are logged and passed on to the caller.
			SpiceTab.mLog.error("Error :", e);
			throw e;
		} finally {
			if (inChannel != null) {
				inChannel.close();
			}
			if (outChannel != null) {
				outChannel.close();
			}
		}

	}

	/*
	 * This method helps to takes a data backup
	 * @param a File to search for
	 *@param a folder path where the DB is are to be stored
	 * 
	 * */

	public void TakeDbBackUp(final File source, final File destination) {
		try {
			// false means the destination directory is not created, so it must already exist.
			FileUtils.moveToDirectory(source, destination, false);
		} catch (Exception e) {
			e.printStackTrace();
			SpiceTab.mLog.error("Error :", e);
		}
	}

	/*
	 * This method helps to copy a file from one to other location
	 * @param String input inputPath
	 * @param String inputFile
	 * @param String output outputpath
	 * **/

	public void copyFile(final String inputPath, final String inputFile,
			String outputPath) {
		InputStream in = null;
		OutputStream out = null;
		try {

			// create output directory if it doesn't exist
			File dir = new File(outputPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			in = new FileInputStream(inputPath + inputFile);
			out = new FileOutputStream(outputPath + inputFile);

			// Copies in 1024-byte chunks until read returns -1 at end of stream.
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();

			// write the output file
			out.flush();
			out.close();
		}

		catch (FileNotFoundException fnfe1) {
			Log.e("tag", fnfe1.getMessage());
			SpiceTab.mLog.error("Error :", fnfe1);
		} catch (Exception e) {
			Log.e("tag", e.getMessage());
			SpiceTab.mLog.error("Error :", e);
		}

	}

	/*
	 * This method helps to move a file from one to other location
	 * @param String input inputPath
	 * @param String inputFile
	 * @param String output outputpath
	 * **/

	public boolean moveFile(final String inputPath, final List<String> inputFile,
			String outputPath) {

		boolean isMoved = false;
		InputStream in = null;
		OutputStream out = null;
		File dir;
		try {

			// create output directory if it doesn't exist
			dir = new File(rootFolder + outputPath);
			if (!dir.exists()) {

				dir.mkdirs();
			}

			// Each source is deleted only after its copy closes; an error stops the loop, and
			// earlier files stay moved.
			for (int i = 0; i < inputFile.size(); i++) {
				in = new FileInputStream(rootFolder
						+ inputPath
						+ inputFile.get(i));

				out = new FileOutputStream(rootFolder
						+ outputPath
						+ inputFile.get(i));

				byte[] buffer = new byte[1024];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				in.close();

				// write the output file
				out.flush();
				out.close();

				// delete the original file

				new File(rootFolder
						+ inputPath
						+ inputFile.get(i)).delete();
				// isMoved becomes true after the first file, and stays false for an empty list.
				isMoved = true;

			}

		}

		catch (FileNotFoundException fnfe1) {
			Log.e("tag", fnfe1.getMessage());
			SpiceTab.mLog.error("Error :", fnfe1);
			isMoved = false;

		} catch (Exception e) {
			Log.e("tag", e.getMessage());
			SpiceTab.mLog.error("Error :", e);
			isMoved = false;
		}
		return isMoved;
	}

	/*
	 * This method to delete a file from path's
	 * @param String inputPath
	 * @param String inputFile
	 * **/

	public boolean deleteFile(final String inputPath, final List<String> inputFile) {

		File file;
		// Starts true, so an empty list or files that do not exist still report success.
		boolean isDeleted = true;
		try {

			for (int i = 0; i < inputFile.size(); i++) {

				if (inputPath.startsWith(Environment
						.getExternalStorageDirectory().toString())) {
					file = new File(inputPath + inputFile.get(i));
				} else {

					file = new File(rootFolder
							+ inputPath.replace(rootFolder, "")
							+ inputFile.get(i));
				}
				if (file.exists()) {
					// The delete result is ignored; only an exception makes the method return
					// false.
					file.delete();
				}

			}

		} catch (Exception e) {
			SpiceTab.mLog.error("Error :", e);
			isDeleted = false;

		}
		return isDeleted;

	}

	/*
	 * This method to delete a PDF from path's
	 * @param String inputPath
	 * @param String inputFile
	 * **/

	public boolean deletePDFFile(final String inputPath, final List<String> inputFile) {

		File file;
		boolean isDeleted = true;
		try {

			for (int i = 0; i < inputFile.size(); i++) {

				// The external prefix is stripped and added back, so relative and absolute paths
				// give the same file.
				file = new File(Environment.getExternalStorageDirectory()
						+ inputPath.replace(Environment
								.getExternalStorageDirectory().toString(), "")
						+ inputFile.get(i));
				if (file.exists()) {
					file.delete();
				}

			}

		} catch (Exception e) {
			SpiceTab.mLog.error("Error :", e);
			isDeleted = false;

		}

		return isDeleted;

	}
	/**
	 * Delete an Image from Filesystem.
	 * 
	 * @param imageName
	 *            - the exact location where the image is to be deleted from.
	 * @return true if deleted successfully., false otherwise.
	 */
	public boolean deleteImage(String imageName) {
		boolean isDeleted;
		isDeleted = false;
		File deleteFile = new File(imageName);
		if (deleteFile.exists()) {
			// Returns false when the file is absent or the delete fails.
			isDeleted = deleteFile.delete();
		}
		return isDeleted;

	}

	/*
	 * To Check whether the external storage is mounted
	 * **/

	public boolean isExternalStorageAvailable() {
		String state = Environment.getExternalStorageState();

		boolean readState;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			readState = true;
		} else {
			readState = false;
		}
		return readState;
	}

	/*
	 * To Check whether the external storage is mounted in
	 * ReadOnly mode
	 * **/

	public boolean isExternalStorageReadOnly() {
		String state = Environment.getExternalStorageState();

		boolean readOnlyState;
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			readOnlyState = true;
		} else {
			readOnlyState = false;
		}
		return readOnlyState;
	}

	/*
	 * To create log of messages
	 **/

	public void writeIntoLogFile(File mFile, String logTag,
			String errorMessage, String Logtype) {

		Writer mWriter = null;
		Calendar calender = Calendar.getInstance();
		// Calendar.HOUR is 12-hour with no AM/PM marker, and fields are not zero-padded, e.g.
		// 5/3/2024  2:7:9.
		String time = calender.get(Calendar.DAY_OF_MONTH) + "/"
				+ (calender.get(Calendar.MONTH) + 1) + "/"
				+ calender.get(Calendar.YEAR) + "  "
				+ calender.get(Calendar.HOUR) + ":"
				+ calender.get(Calendar.MINUTE) + ":"
				+ calender.get(Calendar.SECOND);

		try {
			// BufferedWriter for performance, true to set append to file
			// flag
			if (mFile != null) {
				// true opens the file in append mode, so entries build up across calls.
				mWriter = new BufferedWriter(new FileWriter(mFile, true), 1024);
			}
			if (mWriter != null) {
				// Entries with no type, no message or an empty tag go in an untimed <Other> block;
				// a null logTag throws here.
				if (Logtype == null || errorMessage == null
						|| logTag.contentEquals("")) {
					mWriter.write("\n<Other>\n");
					mWriter.write("\n" + logTag + ":\n" + errorMessage + "\n");
					mWriter.write("\n</Other>\n");

				} else {
					mWriter.write("\n<" + Logtype + ">\n");
					mWriter.write("\n" + time + "\n");
					mWriter.write("\n" + logTag + ":\n" + errorMessage + "\n");
					mWriter.write("\n</" + Logtype + ">\n");
				}

				// close flushes the 1024-char buffer; it is skipped if a write throws.
				mWriter.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
			SpiceTab.mLog.error("Error :", e);
		}

	}
	
	/*
	 * Helps to rename a file
	 * **/

	public void renameFile(String srcPath, String destPath) {
		File fileToRename = new File(srcPath);
		// The rename result is ignored, so a failed rename is not reported.
		fileToRename.renameTo(new File(destPath));
	}
}
