package com.google.android.gms.ads;

/** Stand-in for the ad listener: a() when an ad has loaded, c() when it is closed; no ad comes. */
public abstract class AdListener {

    public void a() {
    }

    public void c() {
    }
}
