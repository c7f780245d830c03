/*
 * Stand-in for Cloudinary's UploadRequest (com.cloudinary:cloudinary-android): dispatch reads the picked
 * file and posts it as the multipart "file" part to <upload_prefix>/v1_1/<cloud_name>/image/upload on a
 * thread of its own, then tells the callback the reply (secure_url among its fields) or the error.
 */
package com.cloudinary.android;

import android.content.Context;
import android.net.Uri;

import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * Posts the upload on one new thread per dispatch and never calls onProgress or onReschedule,
 * unlike the library, which reports upload progress and can reschedule failed requests.
 */
public class UploadRequest {
    private final MediaManager mediaManager;
    private final Object uri;
    private final String requestId = UUID.randomUUID().toString();
    private UploadCallback callback;

    UploadRequest(MediaManager mediaManager, Object uri) {
        this.mediaManager = mediaManager;
        this.uri = uri;
    }

    public synchronized UploadRequest callback(UploadCallback callback) {
        this.callback = callback;
        return this;
    }

    public synchronized String dispatch(Context context) {
        new Thread(() -> run(context.getApplicationContext()), "upload-" + requestId).start();
        return requestId;
    }

    private void run(Context context) {
        Map<String, Object> config = mediaManager.getConfiguration();
        Object prefix = config.get("upload_prefix");
        String url = (prefix != null ? prefix.toString() : "https://api.cloudinary.com").replaceAll("/$", "")
                + "/v1_1/" + config.get("cloud_name") + "/image/upload";
        if (callback != null) {
            callback.onStart(requestId);
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri.toString()))) {
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            in.transferTo(file);
            String boundary = "----" + requestId;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream()) {
                // Only api_key and the file are sent: no timestamp, signature or upload preset,
                // although Cloudinary's upload API needs a signature for signed uploads or a
                // preset for unsigned ones.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"api_key\"\r\n\r\n" + config.get("api_key")
                        + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"file\"\r\n"
                        + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                file.writeTo(out);
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream replyStream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String reply = replyStream == null ? "" : new String(replyStream.readAllBytes(), StandardCharsets.UTF_8);
            if (callback == null) {
                return;
            }
            if (status < 400) {
                callback.onSuccess(requestId, new Gson().fromJson(reply, Map.class));
            } else {
                callback.onError(requestId, new ErrorInfo(ErrorInfo.REQUEST_FAILED, "Status " + status + ": " + reply));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(requestId, new ErrorInfo(ErrorInfo.NETWORK_ERROR, String.valueOf(e.getMessage())));
            }
        }
    }
}
