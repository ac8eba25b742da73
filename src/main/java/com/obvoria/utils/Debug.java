/*
 * Passes error messages straight to Android's Log.e under the caller's tag.
 */
package com.obvoria.utils;

import android.util.Log;

/**
 * Logging helper.
 */
public class Debug {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
