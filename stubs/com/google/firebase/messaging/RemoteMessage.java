package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for a push message, read from its data: "from", "title" and "body". A message
 * with neither a title nor a body carries only data and has no notification part.
 */
public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    /** The sender. */
    public String a() {
        return data.getString("from");
    }

    /** The notification part, or null for a data-only message. */
    public Notification b() {
        // Reads plain title and body keys, while the real message takes its notification from
        // prefixed keys.
        return data.containsKey("title") || data.containsKey("body") ? new Notification() : null;
    }

    public class Notification {

        /** The title. */
        public String a() {
            return data.getString("title");
        }

        /** The body. */
        public String b() {
            return data.getString("body");
        }
    }
}
