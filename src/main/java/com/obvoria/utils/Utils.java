/*
 * Stateless static helpers: a null-or-empty string check, turning autofill off for a whole window,
 * and a greeting picked from the device's current local hour.
 */
package com.obvoria.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obvoria.R;

import java.util.Calendar;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    public static boolean isNotEmpty(String text) {
        // A string made only of spaces still counts as not empty.
        return text != null && !text.isEmpty();
    }

    /**
     * Keeps the autofill service away from every view of the activity's window (O and later).
     */
    public static void disableAutoFill(Activity activity) {
        activity.getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    /**
     * A greeting for the hour of the day: morning before 12, afternoon before 17, then evening.
     */
    public static String getMessageBasedOnTime(Context context) {
        // HOUR_OF_DAY runs from 0 to 23 in the default time zone. So 0 to 11 gives morning, 12 to
        // 16 gives afternoon, and 17 to 23 gives evening.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return context.getString(R.string.good_morning);
        } else if (hour < 17) {
            return context.getString(R.string.good_afternoon);
        }
        return context.getString(R.string.good_evening);
    }
}
