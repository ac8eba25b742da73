/*
 * Gives PreferenceManager its application Context in onCreate, after the superclass call, so every
 * later put finds the preferences already opened.
 */
package com.obvoria;

import android.app.Application;

import com.obvoria.utils.PreferenceManager;

/**
 * Sets up what the utils need before any component starts.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.init(this);
    }
}
