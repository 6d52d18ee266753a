/*
 * Each upload call builds its own OSS client, starts an asynchronous put of a local file, and
 * returns the object's URL before the put finishes. Progress, success and both failure kinds go
 * through report, which posts to the main thread. Setting a listener on any instance replaces it
 * for every upload.
 */
package com.prideza.app.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prideza.app.core.App;

import java.util.Collections;
import java.util.UUID;

/**
 * Uploads pictures to Aliyun OSS. The endpoint comes from the system property
 * "prideza.oss.endpoint"; uploads go path-style to {endpoint}/{bucket}/{key}. The upload methods
 * return that URL at once; the result reaches the listener most recently set on any instance,
 * on the main thread.
 */
public class OSSUploadHelper {
    public static final String ENDPOINT_PROPERTY = "prideza.oss.endpoint";
    private static final String DEFAULT_ENDPOINT = "https://oss.example/";
    private static final String BUCKET = "prideza-app";
    // The tree names no OSS credentials: placeholders, like the code's other "YOUR_..." values.
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile, so a listener set on one thread is seen by the posted tasks on the main thread.
     */
    private static volatile onOSSListener sListener;

    public void setOnOSSListener(onOSSListener listener) {
        sListener = listener;
    }

    public static String uploadImage(String localPath) {
        return upload("image/", localPath);
    }

    public static String uploadPortrait(String localPath) {
        return upload("portrait/", localPath);
    }

    private static String upload(String folder, String localPath) {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT).replaceAll("/+$", "");
        int dot = localPath.lastIndexOf('.');
        // Time plus 8 UUID characters keeps keys apart within one millisecond. The extension is
        // kept only when the last dot follows the last slash, so "/a.b/c" gets ".jpg".
        String key = folder + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8)
                + (dot > localPath.lastIndexOf('/') ? localPath.substring(dot) : ".jpg");

        ClientConfiguration conf = new ClientConfiguration();
        // The endpoint host is excluded from CNAME handling, and path-style access puts the bucket
        // in the path, matching the URL returned below.
        conf.setCustomCnameExcludeList(Collections.singletonList(Uri.parse(endpoint).getHost()));
        conf.setPathStyleAccessEnable(true);
        OSSClient client = new OSSClient(App.getInstance(), endpoint,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);

        PutObjectRequest request = new PutObjectRequest(BUCKET, key, localPath);
        request.setProgressCallback((req, currentSize, totalSize) -> report(l -> l.onUploadProgressCallback(req, currentSize, totalSize)));
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                report(l -> l.onUploadSuccess(result.getETag(), result.getRequestId()));
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                // When both exceptions are given, only the local one is reported.
                if (clientException != null) {
                    report(l -> l.onUploadLocalException(clientException));
                } else if (serviceException != null) {
                    report(l -> l.onUploadServerException(serviceException.getRequestId(), serviceException.getErrorCode(),
                            serviceException.getHostId(), serviceException.getRawMessage()));
                }
            }
        });
        // The object exists at this URL only after onUploadSuccess.
        return endpoint + "/" + BUCKET + "/" + key;
    }

    private interface Call {
        void on(onOSSListener listener);
    }

    /**
     * The listener is read when the posted task runs, not when the event happens. If no listener
     * is set then, the event is dropped.
     */
    private static void report(Call call) {
        sMainHandler.post(() -> {
            onOSSListener listener = sListener;
            if (listener != null) call.on(listener);
        });
    }

    public interface onOSSListener {
        void onUploadProgressCallback(PutObjectRequest request, long currentSize, long totalSize);

        void onUploadSuccess(String eTag, String requestId);

        void onUploadLocalException(ClientException clientException);

        void onUploadServerException(String requestId, String errorCode, String hostId, String rawMessage);
    }
}
