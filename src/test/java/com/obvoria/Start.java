/*
 * Boots the app under Robolectric through its launch intent and prints the dashboard greeting to
 * standard output. It asserts nothing.
 */
package com.obvoria;

import android.content.Context;
import android.content.Intent;

import com.obvoria.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the test run): Robolectric, the app's host here, starts
 * the launcher activity as a launcher would, and this prints the greeting that the dashboard shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Passing the launch intent makes getIntent() return what a launcher would send.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println(activity.dashBoardFragment.tvMsgBasedOnTime.getText());
    }
}
