// Stand-in for appupdate's DownloadManager: downloads the apk URL with OkHttp into the app's
// external (else internal) cache and reports start, progress, done or error on the main thread
// to the configuration's listener. It does not start the installer.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private static DownloadManager sInstance;
    private final Context mContext;
    private final UpdateConfiguration mConfiguration = new UpdateConfiguration();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mApkName = "update.apk";
    private String mApkUrl;

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) sInstance = new DownloadManager(context);
        return sInstance;
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    /** The icon of the library's progress notification; this stand-in reports to the listener only. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public UpdateConfiguration getConfiguration() {
        return mConfiguration;
    }

    /**
     * The listener's cancel() is never called here, because nothing can stop a running download,
     * while the library calls it when a download is cancelled.
     */
    public void download() {
        String url = mApkUrl;
        File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        File apk = new File(dir, mApkName);
        report(OnDownloadListener::start);
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                int max = (int) body.contentLength();
                int done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = max > 0 ? (int) (done * 100L / max) : -1;
                        if (max > 0 && percent != lastPercent) {
                            lastPercent = percent;
                            int progress = done;
                            report(l -> l.downloading(max, progress));
                        }
                    }
                }
                report(l -> l.done(apk));
            } catch (IOException | IllegalArgumentException e) {
                report(l -> l.error(e));
            }
        }, "apk-download").start();
    }

    /** Runs on the main thread, with the listener set at that time. */
    private void report(Consumer<OnDownloadListener> event) {
        mMainHandler.post(() -> {
            OnDownloadListener listener = mConfiguration.getOnDownloadListener();
            if (listener != null) event.accept(listener);
        });
    }
}
