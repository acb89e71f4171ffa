package com.dordavan.hht6.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dordavan.hht6.F;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GETs a path of the server off the main thread and hands the JSON answer back on the main thread.
 * A failed request or an answer other than 200 hands nothing back.
 */
public class HttpTask {
    /**
     * Called on the main thread, and only after a 200 answer whose body is one JSON object.
     */
    public interface Callback {
        void onAnswer(JSONObject json);
    }

    public static void get(String path, Callback callback) {
        // Bound to the main looper whichever thread calls get, so callbacks may touch views.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // path is appended to F.SERVER as given: it must not start with a slash, and its
                // query values are sent unencoded.
                HttpURLConnection connection = (HttpURLConnection) new URL(F.SERVER + path).openConnection();
                try {
                    // No callback on any other status; the finally still disconnects.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    try (InputStream in = connection.getInputStream()) {
                        // A body that is an array or not JSON throws JSONException and is only
                        // logged.
                        JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        main.post(() -> callback.onAnswer(json));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | JSONException e) {
                // Logged under the path; the caller is never told.
                Log.w("HttpTask", path, e);
            }
        }).start();
    }
}
