package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for the support library's NotificationManagerCompat over the framework's manager. */
public class NotificationManagerCompat {
    private final NotificationManager manager;

    private NotificationManagerCompat(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    public static NotificationManagerCompat a(Context context) {
        return new NotificationManagerCompat(context);
    }

    /** Posts the notification under id. */
    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
