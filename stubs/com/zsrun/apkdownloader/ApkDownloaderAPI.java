// Replacement for the APK downloader library, which no registry serves: it downloads the url to
// savePath/apkName on a background thread, then hands the file to the system's installer through utilcode.
package com.zsrun.apkdownloader;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ApkDownloaderAPI {
    private static final String TAG = "ApkDownloaderAPI";

    public static void download(final Activity activity, final String url, final String savePath, final String apkName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File apk = new File(savePath, apkName);
                apk.getParentFile().mkdirs();
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + url, e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.installApp(apk);
                    }
                });
            }
        }).start();
    }
}
