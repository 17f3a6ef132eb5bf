/*
 * Saves a bitmap into an app-named folder under the public Pictures directory, asks for storage
 * permission when needed, then has the media scanner index the file and passes its path to a
 * callback. saveBitmap stores the activity, bitmap and callback on a shared singleton, shows
 * progress, and either starts a SaveTask right away or requests permissions and starts it when
 * they are granted. SaveTask writes the file off the main thread and records its path in
 * savedPath. On completion it dismisses progress, connects the scanner and calls the callback, and
 * the scanner disconnects after its scan. Because this state lives on the singleton, a second save
 * started before the first finishes replaces the activity, bitmap, callback and scanner that the
 * first one uses.
 */
package com.evrivo.glamera.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.evrivo.elixir.R;

import app.ui.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Objects;

public class BitmapSaver {
    private static volatile BitmapSaver instance;
    private BaseActivity activity;
    private MediaScannerConnection scanner;
    private Bitmap bitmap;
    private SaveCallback callback;
    private String savedPath = null;

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized BitmapSaver getInstance() {
        if (instance == null)
            instance = new BitmapSaver();
        return instance;
    }

    /**
     * Returns null when storage is not mounted or the folder cannot be created; otherwise it
     * returns a path whose name is the app name, an underscore, the current epoch milliseconds and
     * ".jpg", so saves made in different milliseconds get distinct names.
     */
    private File createImageFile(BaseActivity activity) {
        File mediaStorageDir = null;
        if (isExternalStorageMounted()) {
            mediaStorageDir = new File(Environment.
                    getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
            if (!mediaStorageDir.exists())
                if (!mediaStorageDir.mkdirs())
                    return null;
            String imgName = activity.getString(R.string.app_name) + "_" + new Date().getTime() + ".jpg";
            mediaStorageDir = new File(mediaStorageDir.getPath() + File.separator + imgName);
        }
        return mediaStorageDir;
    }

    private boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public void saveBitmap(BaseActivity activity, Bitmap bitmap, SaveCallback callback) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.callback = callback;
        this.activity.showProgress();
        checkPermissionAndSave();
    }

    private void checkPermissionAndSave() {
        // A request is made only on API 23+ and only when both READ and WRITE are ungranted; if
        // either one is granted, the save goes ahead. Progress is dismissed before the request,
        // and SaveTask's onPreExecute shows it again if the save runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            activity.dismissProgress();
            requestStoragePermissions();
        } else {
            new SaveTask(activity).execute(bitmap);
        }
    }

    /**
     * RxPermissions emits true only when every requested permission is granted, so one denial
     * shows the storage explanation and nothing is written.
     */
    private void onPermissionResult(Boolean permissionGranted) throws Exception {
        if (permissionGranted) {
            new SaveTask(activity).execute(bitmap);
        } else {
            activity.showErrorMessage(activity.getResources().getString(R.string.permission_denied_explanation_storage));
        }
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermissions() {
        new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    private File writeBitmapToFile(Bitmap bitmap, BaseActivity activity) throws Exception {
        File file = createImageFile(activity);
        // Turns a missing file into an exception that doInBackground catches, which leaves
        // savedPath null.
        Objects.requireNonNull(file, "Error creating media file, check storage permissions!");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality value of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private class SaveTask extends AsyncTask<Bitmap, Bitmap, Bitmap> implements MediaScannerConnection.MediaScannerConnectionClient {
        BaseActivity activity;

        SaveTask(BaseActivity activity) {
            this.activity = activity;
            // Each new task replaces the shared scanner, and this task is registered as its
            // client.
            scanner = new MediaScannerConnection(activity, this);
        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            // On failure savedPath stays null and the error is shown instead of running the
            // callback.
            savedPath = null;
            try {
                File file = writeBitmapToFile(bitmaps[0], getActivity());
                savedPath = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The bitmap is returned unchanged in every case; success is judged from savedPath,
            // not from this value.
            return bitmaps[0];
        }

        BaseActivity getActivity() {
            return activity;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            activity.dismissProgress();
            if (savedPath == null) {
                activity.showGenericError();
                return;
            }
            // connect is asynchronous and the actual scan starts in onMediaScannerConnected, so
            // the callback can receive the path before the gallery has indexed it.
            scanner.connect();
            callback.onSaved(savedPath);
        }

        @Override
        public void onMediaScannerConnected() {
            if (savedPath != null)
                scanner.scanFile(savedPath, "image/*");
        }

        @Override
        protected void onPreExecute() {
            activity.showProgress();
        }

        @Override
        public void onScanCompleted(String s, Uri uri) {
            // The scanner disconnects after one file, matching the single scanFile call per
            // connection.
            scanner.disconnect();
        }
    }


    public interface SaveCallback {
        void onSaved(String filePath);
    }
}
