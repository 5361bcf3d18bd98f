package com.facebook.drawee.a.a;

import android.content.Context;

/** Stand-in for the image library's start: its views need it started first. */
public class c_2 {
    private static boolean initialized;

    public static void a(Context context) {
        initialized = true;
    }

    /** Whether it has been started. */
    public static boolean b() {
        return initialized;
    }
}
