/*
 * Receives a length-prefixed zip over an accepted TCP socket and unpacks it into the configured
 * content directory. processAndUnzip reads the length; zero ends at once, otherwise
 * readFileAndSave streams that many bytes into temp.zip, extracts each entry through unzipEntry
 * and deletes the archive. Once all announced bytes have arrived, the launcher handler is told the
 * menu zip is done even if extraction failed. A read failure shows a red toast, and the socket is
 * closed in every case.
 */
package com.norvonix.socket;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.norvonix.spicetabbyod.SplashGetContentActivity;
import com.norvonix.utilities.ParamDefaults;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileZipReceiverServer {

    private Activity mActivity;
    public FileZipReceiverServer(Activity activity){
        mActivity=activity;
    }
    public synchronized void processAndUnzip(Socket socket) {
        try {
            BufferedInputStream buff = new BufferedInputStream(socket.getInputStream());
            DataInputStream dis = new DataInputStream(buff);
            long fLength;
            // Eight-byte big-endian length header; a stream that ends before it throws, which
            // leads to the error toast.
            fLength = dis.readLong();
            Log.i("FILE","Got exam mesage and/or file From Teacher");

            if (fLength == 0){

                return;
            }else{
                readFileAndSave(fLength, dis);
            }

        }catch(Exception e){
            Log.i("FILE","Exception");
            // The toast is posted to the launcher handler so it is built on that handler's thread,
            // not this socket thread.
            SplashGetContentActivity.mTaskHandler.post(new Runnable() {

                @Override
                public void run() {
                    Toast t=Toast.makeText(mActivity, ParamDefaults.UI_ERROR_FILE_RCV, Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.getView().setBackgroundColor(Color.RED);
                    t.show();
                }
            });

            e.printStackTrace();
        } finally {
            try {
                Log.i("FILE","Finaly Shtdown");
                socket.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();
    }

    private void readFileAndSave(long fLength, DataInputStream dis) {
        File folder = new File(ParamDefaults.SPICETAB_DIRECTORY);
        if(!folder.exists()){
            folder.mkdirs();
        }
        File zipfile = new File(folder.getAbsolutePath(), "temp.zip");
        Log.d("zipfilepath", zipfile.getAbsolutePath());
        if(zipfile.exists()){
            zipfile.delete();
        }
        try {
            zipfile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(zipfile));
            Log.i("FILE","File Created");
            // Reads may return fewer than 65536 bytes; only size bytes are written and counted.
            byte[] buf = new byte[65536];
            int size;
            // Counts down the announced length. Example: 100000 bytes read as 65536 then 34464
            // leave 0, which triggers extraction; if the stream ends first, nothing is extracted
            // and the handler gets no message.
            while (fLength > 0 && (size = dis.read(buf, 0, buf.length)) != -1) {
                output.write(buf, 0, size);
                fLength -= size;
                if (fLength <= 0) {
                    // Flushed before ZipFile reopens the file so every received byte is on disk.
                    output.flush();
                    try {
                        ZipFile zipfiles = new ZipFile(zipfile);
                        Enumeration<? extends ZipEntry> e = zipfiles.entries();
                        while (e.hasMoreElements()){
                            ZipEntry entry = e.nextElement();
                            unzipEntry(zipfiles, entry, folder.getAbsolutePath());
                        }

                        // Closed before the delete so the archive file is released.
                        zipfiles.close();
                        if(zipfile.exists()){
                            zipfile.delete();
                        }
                    } catch (Exception e) {
                        Log.i("Zip File receiver",e.toString());
                    }finally{
                        SplashGetContentActivity.mTaskHandler.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.DOWNLOADED_MENU_ZIP);
                    }

                }
            }
            output.close();
        } catch (Exception e) {
            Log.i("FILE","Exception");
            e.printStackTrace();
        }
    }
    /**
     * Writes one entry under outputDir, creating missing directories; any exception reaches
     * readFileAndSave's catch, which skips the remaining entries.
     */
    public void unzipEntry(ZipFile zipfile, ZipEntry entry, String outputDir) throws IOException {
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try{
            // Skip entries whose path would leave the output directory
            if (!isInsideDir(outputDir, entry.getName())) {
                return;
            }
            if (entry.isDirectory()) {
                createDir(new File(outputDir, entry.getName()));
                return;
            }
            File outputFile = new File(outputDir, entry.getName());
            if (!outputFile.getParentFile().exists()) {
                createDir(outputFile.getParentFile());
            }
            inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
            outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            byte[] buffer = new byte[1024];
            for (int len; ((len=inputStream.read(buffer)) != -1); ) {
                outputStream.write(buffer, 0, len);
            }
        }finally{
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }

    }
    private boolean isInsideDir(String dir, String name) throws IOException {
        String base = new File(dir).getCanonicalPath();
        String target = new File(dir, name).getCanonicalPath();
        // Canonical paths resolve ".." and symlinks. Example: dir /a/b with name ../c gives /a/c,
        // which is rejected; the added separator keeps /a/bc from matching /a/b.
        return target.equals(base) || target.startsWith(base + File.separator);
    }
    /**
     * Returns quietly if the directory exists; throws RuntimeException when mkdirs fails.
     */
    private void createDir(File dir) {
        if (dir.exists()) {
            return;
        }
        if (!dir.mkdirs()) {
            throw new RuntimeException("Can not create dir " + dir);
        }
    }


}
