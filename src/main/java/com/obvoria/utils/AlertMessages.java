/*
 * Builds an AlertDialog on the activity given at construction. showCustomErrorMessage shows the
 * text with one OK button, whose null listener just dismisses the dialog.
 */
package com.obvoria.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows messages to the user in dialogs.
 */
public class AlertMessages {

    private final Activity activity;

    public AlertMessages(Activity activity) {
        this.activity = activity;
    }

    public void showCustomErrorMessage(String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
