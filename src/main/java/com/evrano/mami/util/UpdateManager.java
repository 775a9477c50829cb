/*
 * Downloads an app update package from the URL carried by an MMVersion into the public Downloads
 * folder on a background thread, then hands the file to the system package installer. onPreExecute
 * builds and shows a progress dialog, doInBackground streams the bytes and publishes percentages,
 * onProgressUpdate moves the dialog's bar, and onPostExecute dismisses it and records success. The
 * dialog's cancel button (UI thread) and the download loop (background thread) share the
 * isCanceled flag. install() does nothing until a download has succeeded.
 */
package com.evrano.mami.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evrano.mami.R;
import com.evrano.mami.model.MMVersion;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class UpdateManager extends AsyncTask<Void, Integer, Boolean> {
    private String TAG = "UpdateDownloadManager";
    Context mContext;
    MMVersion mVersion;
    private MaterialDialog mProgressDialog;
    private String FILE_NAME = "mami.apk";

    private boolean installAfterDownload = true;
    /**
     * Set only in onPostExecute; install() checks it, so calling install() before a successful
     * download does nothing.
     */
    private boolean isDownloaded = false;

    /**
     * Written by the dialog's cancel button and read after each chunk in the download loop.
     */
    boolean isCanceled = false;

    public UpdateManager(Context context, MMVersion version) {
        mContext = context;
        mVersion = version;
    }

    /**
     * Any exception, such as a null network info when no network is active, leaves the result
     * false.
     */
    private boolean isOnline() {
        boolean isOnline = false;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            isOnline = conMgr.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
        }

        return isOnline;
    }

    public void deleteDownloadFile() {
        String fileName = getDownloadPath();
        File f = new File(fileName);
        f.delete();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Returning before any file work means onPostExecute just closes the dialog and skips
        // installing.
        if (!isOnline())
            return false;

        OutputStream output = null;
        InputStream input = null;
        String url = mVersion.getUrl();
        try {
            // Removes any package left at the same path by an earlier run; a missing file is
            // ignored.
            deleteDownloadFile();
            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(60, TimeUnit.SECONDS);
            client.setReadTimeout(120, TimeUnit.SECONDS);

            Request request = new Request.Builder().url(url).build();
            final Call call = client.newCall(request);

            // Runs the request synchronously, which is allowed here because this is the background
            // thread.
            Response response = call.execute();
            // an error status answers with a page, not with the package
            if (!response.isSuccessful()) {
                response.body().close();
                return false;
            }

            // -1 when the server sends no length (a chunked answer): no progress then
            long contentLength = response.body().contentLength();

            input = response.body().byteStream();

            output = new FileOutputStream(getDownloadPath());
            byte data[] = new byte[1024];
            long total = 0;
            int count;

            while ((count = input.read(data)) != -1) {
                total += count;
                if (contentLength > 0) {
                    // Computed in long before the cast, so large files don't overflow: 1,024,000
                    // of 2,048,000 bytes gives 100*1024000/2048000 = 50.
                    publishProgress((int) (100 * total / contentLength));
                }

                output.write(data, 0, count);

                // Checked only between chunks, so a cancel takes effect after at most one more
                // 1024-byte write; the partial file is then deleted.
                if (isCanceled) {
                    call.cancel();
                    deleteDownloadFile();
                    break;
                }
            }

            // A cancelled loop breaks out and yields false, so no install follows.
            return !isCanceled;
        } catch (IOException e) {
            Log.e(TAG, "There was an IOException when downloading the update file");
        } finally {
            if (output != null) {
                try {
                    output.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after an IOException was logged.
        return false;
    }

    public String getDownloadPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + FILE_NAME;
    }

    public void install() {
        if (isDownloaded) {
            String file = getDownloadPath();
            Uri uri = Uri.fromFile(new File(file));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // This package-archive MIME type makes the system open the installer for the file.
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Never null here, since AsyncTask runs onPreExecute, which builds the dialog, before the
        // task.
        mProgressDialog.dismiss();
        isDownloaded = success;
        if (success && installAfterDownload)
            install();
    }

    @Override
    protected void onPreExecute() {
        // Determinate bar with maximum 100 to match the published percentages; not cancelable, so
        // only the negative button ends it.
        mProgressDialog = MyAlertDialog.getBuilder(mContext)
            .content(mContext.getString(R.string.download_apk))
            .contentGravity(GravityEnum.CENTER)
            .progress(false, 100, false).cancelable(false)
            .negativeText(android.R.string.cancel)
            .callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                    // A forced update cannot be skipped: cancelling closes the screen instead,
                    // which requires mContext to be an Activity.
                    if (mVersion.isForceUpdate()) {
                        ((Activity) mContext).finish();
                    } else {
                        isCanceled = true;
                    }
                }
            }).build();
        mProgressDialog.show();
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        mProgressDialog.setProgress(values[0]);
    }
}
