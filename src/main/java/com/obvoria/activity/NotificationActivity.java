package com.obvoria.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from a push notification; it shows its label in the action bar.
 */
public class NotificationActivity extends AppCompatActivity {
}
