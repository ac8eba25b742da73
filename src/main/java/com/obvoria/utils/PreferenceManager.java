/*
 * Holds one static SharedPreferences, opened privately under PREFS_NAME. init must run before
 * putDeviceToken, or the field is still null and the call throws NullPointerException. apply()
 * commits the write to disk asynchronously.
 */
package com.obvoria.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences, reached statically; MyApplication gives it its context.
 */
public class PreferenceManager {

    public static final String PREFS_NAME = "obvoria_prefs";
    public static final String KEY_DEVICE_TOKEN = "device_token";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putDeviceToken(String token) {
        preferences.edit().putString(KEY_DEVICE_TOKEN, token).apply();
    }
}
