/*
 * Exercises the FCM service that the manifest registers. Data messages must become notifications,
 * which ShadowNotificationManager records, and a new token must land in the app's preferences.
 * Each test gets a freshly created service, and message() builds a data-only message that tests
 * extend before build().
 */
package com.obvoria.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.obvoria.R;
import com.obvoria.activity.NotificationActivity;
import com.obvoria.utils.PreferenceManager;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private MyFirebaseMessagingService service;
    private ShadowNotificationManager notifications;

    /** Starts the service that the manifest registers for FCM's MESSAGING_EVENT. */
    @Before
    public void startRegisteredService() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Resolving MESSAGING_EVENT inside this package checks the manifest entry. With nothing
        // registered, get(0) fails the setup with IndexOutOfBoundsException.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), found.get(0).serviceInfo.name);
        // setupService creates the service and runs its onCreate before any message is delivered.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        notifications = shadowOf(service.getSystemService(NotificationManager.class));
    }

    private static RemoteMessage.Builder message() {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Payout").addData("body", "Limit updated");
    }

    @Test
    public void dataMessagePostsOneNotification() {
        service.onMessageReceived(message().build());
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Payout", notification.extras.getString(Notification.EXTRA_TITLE));
        // The body is read from EXTRA_BIG_TEXT, so the notification must use a big-text style.
        assertEquals("Limit updated", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(service.getString(R.string.default_notification_channel_id), notification.getChannelId());
    }

    @Test
    public void messageWithoutDataPostsNothing() {
        // A message without data has no title or body, and the service must post nothing for it.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").build());
        assertEquals(0, notifications.size());
    }

    @Test
    public void imageBecomesLargeIconOfItsMessageOnlyAndFailedDownloadStillPosts() {
        String image = new File("src/main/res/mipmap/ic_launcher_md_mmenterprise.png").toURI().toString();
        service.onMessageReceived(message().addData("image", image).build());
        assertNotNull(notifications.getAllNotifications().get(0).getLargeIcon());
        service.onMessageReceived(message().build());
        // get(0) is still the only notification, now replaced by the second message, which must
        // not inherit the first one's icon.
        assertNull(notifications.getAllNotifications().get(0).getLargeIcon());
        // The download from this address is expected to fail. The notification must still post,
        // replacing the old one, without an icon.
        service.onMessageReceived(message().addData("image", "http://localhost:1/missing.png").build());
        assertEquals(1, notifications.size());
        assertNull(notifications.getAllNotifications().get(0).getLargeIcon());
    }

    @Test
    public void notificationOpensNotificationActivity() {
        service.onMessageReceived(message().build());
        // The PendingIntent's shadow hands back the wrapped Intent, so its target and extras can
        // be checked.
        Intent intent = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isFromNotification", false));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.notifications), activity.getTitle().toString());
    }

    @Test
    public void newTokenIsStored() {
        service.onNewToken("token-123");
        // Reads the raw SharedPreferences under the same name and key. This works because
        // MyApplication ran PreferenceManager.init when Robolectric created the app.
        assertEquals("token-123", service.getSharedPreferences(PreferenceManager.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(PreferenceManager.KEY_DEVICE_TOKEN, null));
    }
}
