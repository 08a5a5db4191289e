// Stand-in for AppUpdate (com.azhon.appupdate), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.ads.ButtonClickListener;

/**
 * download() shows a plain dialog with the version name and description. Its update button
 * fetches the apk URL with HttpURLConnection on a background thread into the app's external files
 * dir (or its cache dir) and logs the outcome; a cancel button is there unless the update is
 * forced, and a forced dialog cannot be dismissed. Either button is reported to the listener (the
 * app.ads.ButtonClickListener AppUpdater hands in) with the dialog's button id
 * (DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE). There is no install step. The Builder
 * setters keep the names app.ads.AppUpdater calls them by.
 */
public final class DownloadManager {
    private static final String TAG = "DownloadManager";

    private final Activity activity;
    private final Context context;
    private final String apkUrl;
    private final String apkName;
    private final String apkVersionName;
    private final String apkDescription;
    private final boolean forceUpdate;
    private final ButtonClickListener buttonClickListener;

    private DownloadManager(Builder builder) {
        this.activity = builder.activity;
        this.context = builder.context;
        this.apkUrl = builder.apkUrl;
        this.apkName = builder.apkName;
        this.apkVersionName = builder.apkVersionName;
        this.apkDescription = builder.apkDescription;
        this.forceUpdate = builder.forceUpdate;
        this.buttonClickListener = builder.buttonClickListener;
    }

    public static final class Builder {
        private final Activity activity;
        private final Context context;
        private String apkUrl;
        private String apkName;
        private int smallIcon;
        private int apkVersionCode;
        private String apkVersionName;
        private String apkDescription;
        private boolean flagA;
        private boolean flagB;
        private boolean flagC;
        private boolean forceUpdate;
        private ButtonClickListener buttonClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
            this.context = activity.getApplicationContext();
        }

        /** The apk URL. */
        public Builder apkUrl(String url) {
            this.apkUrl = url;
            return this;
        }

        /** The file name to save the apk under. */
        public Builder apkName(String name) {
            this.apkName = name;
            return this;
        }

        /** Notification small icon (stored only). */
        public Builder smallIcon(int icon) {
            this.smallIcon = icon;
            return this;
        }

        /** Version code (stored only). */
        public Builder apkVersionCode(int versionCode) {
            this.apkVersionCode = versionCode;
            return this;
        }

        /** Version name, shown in the dialog. */
        public Builder apkVersionName(String versionName) {
            this.apkVersionName = versionName;
            return this;
        }

        /** Version description, shown in the dialog. */
        public Builder apkDescription(String description) {
            this.apkDescription = description;
            return this;
        }

        /** A flag whose meaning the caller does not show; AppUpdater passes false (stored only). */
        public Builder O000O0O00OO0OOO0OO0(boolean value) {
            this.flagA = value;
            return this;
        }

        /** A flag whose meaning the caller does not show; AppUpdater passes true (stored only). */
        public Builder O000O0O0O0OO00OOO0O(boolean value) {
            this.flagB = value;
            return this;
        }

        /** A flag whose meaning the caller does not show; AppUpdater passes true (stored only). */
        public Builder O000O0O0O0OO0O0O0OO(boolean value) {
            this.flagC = value;
            return this;
        }

        /** Force update: no cancel button, and the dialog cannot be dismissed. */
        public Builder forcedUpgrade(boolean force) {
            this.forceUpdate = force;
            return this;
        }

        /** Button-click listener, told which dialog button was tapped. */
        public Builder onButtonClickListener(ButtonClickListener listener) {
            this.buttonClickListener = listener;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }

    public void download() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!forceUpdate)
                .setPositiveButton("立即更新", (d, which) -> {
                    startDownload();
                    report(which);
                });
        if (!forceUpdate) {
            dialog.setNegativeButton("取消", (d, which) -> report(which));
        }
        dialog.show();
    }

    private void report(int which) {
        buttonClickListener.onButtonClick(which);
    }

    private void startDownload() {
        if (apkUrl == null || apkUrl.trim().isEmpty()) {
            Log.w(TAG, "no apk url, nothing to download");
            return;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File target = new File(dir, fileName());
        // Progress and the result go only to Log, whereas the library shows download progress in a
        // notification, which smallIcon is meant for.
        Thread worker = new Thread(() -> fetch(target), "apk-download");
        worker.setDaemon(true);
        worker.start();
    }

    private String fileName() {
        if (apkName != null && !apkName.trim().isEmpty()) {
            return apkName;
        }
        String path = apkUrl;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        String last = path.substring(path.lastIndexOf('/') + 1);
        return last.isEmpty() ? "update.apk" : last;
    }

    private void fetch(File target) {
        File part = new File(target.getPath() + ".part");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + apkUrl);
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot rename " + part + " to " + target);
            }
            Log.i(TAG, "downloaded " + apkUrl + " to " + target);
        } catch (Exception e) {
            part.delete();
            Log.e(TAG, "download failed: " + apkUrl, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
