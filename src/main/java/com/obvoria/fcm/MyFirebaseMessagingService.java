/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a single system
 * notification that opens NotificationActivity when tapped. onMessageReceived passes only messages
 * with a non-empty data map to sendNotification, which reads the "title", "body" and optional
 * "image" keys from that map. Any image is downloaded before the notification is posted.
 * onNewToken stores each refreshed registration token through PreferenceManager.
 */
package com.obvoria.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obvoria.R;
import com.obvoria.activity.NotificationActivity;
import com.obvoria.utils.Debug;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Reset to null at the start of every sendNotification call, so a message without an "image"
     * key never reuses an earlier message's URL.
     */
    public String imageUrl;
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * here for send push notification.
     */

    private void sendNotification(RemoteMessage data) {

        Intent intent = new Intent(this, NotificationActivity.class);
        imageUrl = null;
        if (data.getData().size() > 0) {
            Debug.e("call noti", "Data:" + data.getData());
            Debug.e("call noti", "outtttttt");
            // Set whenever the data map is non-empty, which is always the case here, because
            // onMessageReceived filters out empty maps first.
            intent.putExtra("isFromNotification", true);

            if (data.getData().containsKey("image")) {
                imageUrl = data.getData().get("image");
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so every new
        // notification overwrites the extras of the intent held by any earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String messageTitle = "";
        String messageBody = "";
        // The empty-string defaults apply only to an empty map; with a non-empty map, a missing
        // "title" or "body" key leaves that value null.
        if (data.getData().size() > 0) {
            messageTitle = data.getData().get("title");
            messageBody = data.getData().get("body");
        }

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        // Lollipop and later draw small icons as a silhouette tinted with the colour set here;
        // older versions get the full-colour launcher mipmap instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.ic_stat_notification);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_md_mmenterprise);
        }

        notificationBuilder.setContentTitle(messageTitle);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(messageBody);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setContentIntent(pendingIntent);


        // The image is fetched synchronously on the thread that delivered the message, so a slow
        // server delays posting the notification. On an IOException the error is printed and the
        // notification is still shown, without a large icon.
        if (Utils.isNotEmpty(imageUrl)) {
            try {
                URL url = new URL(imageUrl);
                try (InputStream in = url.openConnection().getInputStream()) {
                    Bitmap bmp = BitmapFactory.decodeStream(in);
                    notificationBuilder.setLargeIcon(bmp);
                }
            } catch (IOException e) {
                System.out.println(e);
            }
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O onward. Calling
        // createNotificationChannel again with an existing id does not reset the importance the
        // user has chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "default_channel_id", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                channel.setAllowBubbles(true);
            }
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the one currently shown instead of
        // stacking.
        notificationManager.notify( 0, notificationBuilder.build());
    }

    /**
     * The token is only saved in local preferences here; no network call is made.
     */
    private void sendRegistrationToServer(String token) {
        PreferenceManager.putDeviceToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with an empty data map, such as notification-only payloads, produce no
        // notification from this method.
        if (remoteMessage.getData().size() > 0) {
            Debug.e(TAG, "Message data payload: " + remoteMessage.getData());
            sendNotification(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String token) {
        Debug.e(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }
}
