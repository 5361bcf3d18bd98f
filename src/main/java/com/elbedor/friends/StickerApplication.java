/*
 * Application subclass whose onCreate, after superclass setup, passes itself to two initializers,
 * one given a Crashlytics instance.
 */
package com.elbedor.friends;

public class StickerApplication extends android.support.e.b_2 {
    @Override
    public void onCreate() {
        super.onCreate();
        e.a.a.a.c_2.a(this, new com.crashlytics.android.Crashlytics.Builder().a(new com.crashlytics.android.c.l.a_2().a(false).a()).a());
        com.facebook.drawee.a.a.c_2.a(this);
    }
}
