package com.elbedor.friends;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part to show.
        if (remoteMessage.b() == null) {
            return;
        }
        Context context = getApplicationContext();

        // This runs on each notification message. On API 26+ the channel must exist before
        // posting, and recreating it with the same id keeps the existing one.
        createNotificationChannel(context);
        Intent notifyIntent = new Intent(context, EntryActivity.class);
        // Set the Activity to start in a new, empty task
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Create the PendingIntent
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(
                context, 0, notifyIntent, 0);

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "friendsTV")
                .a(R.drawable.launcher)
                .a(remoteMessage.b().a())
                .b(remoteMessage.b().b())
                .a(notifyPendingIntent).b(0);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.a(context);
        // The fixed id 1 means each new message replaces the previous notification.
        notificationManager.a(1, builder.b());

        Log.d("MyFirebaseMessaging", "From: " + remoteMessage.a());
        Log.d("MyFirebaseMessaging", "Notification Message Body: " + remoteMessage.b().b());
    }

    private void createNotificationChannel(Context context) {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // "friendsTV" must match the channel id passed to the builder, or on API 26+ the
            // notification is not shown.
            NotificationChannel channel = new NotificationChannel("friendsTV", "Friends Stickers", importance);
            channel.setDescription("WAStickersFriendsStickers");
            // Register the channel with the system
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void b(String token) {
        Log.d("MyFirebaseMessaging", "Refreshed token: " + token);
    }
}
