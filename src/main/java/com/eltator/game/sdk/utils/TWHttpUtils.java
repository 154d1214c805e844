/*
 * Static helpers for typed reads of the app's manifest meta-data, plus a blocking GET that returns
 * the response body.
 */
package com.eltator.game.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class TWHttpUtils {

    /**
     * Read fresh on every call; an unknown package yields an empty Bundle, so each getter returns
     * its default.
     */
    private static Bundle metaData(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /** A number given as a setting comes back as one: it is given as text here. */
    public static String getStringFromMateData(Context context, String key) {
        Object value = metaData(context).get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static boolean getBooleanFromMateData(Context context, String key) {
        // false when the key is missing or not stored as a boolean.
        return metaData(context).getBoolean(key);
    }

    public static int getIntFromMateData(Context context, String key) {
        // 0 when the key is missing or not stored as an int.
        return metaData(context).getInt(key);
    }

    /** GETs url with params in its query and gives the body. */
    public static String httpGet(String url, Map<String, String> params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Values are URL-encoded as UTF-8, with null sent as empty; keys are not encoded, so
            // {"a": "x y"} gives a=x+y.
            query.append(query.length() == 0 ? "" : "&").append(param.getKey()).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?") + query).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // getInputStream throws IOException for an HTTP error status, so such replies reach the
        // caller as failures.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
