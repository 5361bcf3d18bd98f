package com.google.firebase.messaging;

import android.os.Bundle;

/** Stand-in for a push message, read from its data: "from", "title" and "body". */
public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    /** The sender. */
    public String a() {
        return data.getString("from");
    }

    /** The notice. */
    public Notification b() {
        return new Notification();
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
