package com.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the in-app billing processor. There is no store here, so nothing is ever owned:
 * c() readies it and posts y_() on the main looper, and a purchase reports a billing error to the
 * handler. Tests play the store by calling the handler's callbacks themselves.
 */
public class c_2 {
    /** The error code that a purchase reports: billing is unavailable. */
    public static final int BILLING_UNAVAILABLE = 3;
    private final b_2 handler;
    private boolean initialized;

    public c_2(Context context, String licenseKey, b_2 handler) {
        this.handler = handler;
    }

    /** Initializes; the handler hears y_() on the main looper. */
    public void c() {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            handler.y_();
        });
    }

    /** Whether billing is ready. */
    public boolean g() {
        return initialized;
    }

    /** Whether productId is owned: with no store, never. */
    public boolean a(String productId) {
        return false;
    }

    /** Starts buying productId: with no store, the handler hears a billing error naming it. */
    public boolean a(Activity activity, String productId) {
        handler.a(BILLING_UNAVAILABLE, new IllegalStateException("No store to buy " + productId));
        return false;
    }

    /** Takes a purchase result: no purchase was started, so none is taken. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Releases the processor. */
    public void d() {
        initialized = false;
    }

    /** The billing callbacks. */
    public interface b_2 {
        /** productId was bought. */
        void a(String productId, h details);

        /** A billing error. */
        void a(int errorCode, Throwable error);

        /** Purchase history restored. */
        void x_();

        /** Billing is ready. */
        void y_();
    }
}
