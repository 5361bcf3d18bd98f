/*
 * Drives the app under Robolectric for the tests. It resets the shared purchase flags, launches
 * EntryActivity, waits for the background load to start MainActivity, builds that activity from
 * the captured intent, and waits until the last slot shows a name. idleUntil is the common wait:
 * AsyncTask work runs on real threads and posts back later, so it drains the paused main looper
 * again and again. The tests then install a recording billing object and read image URIs by
 * reflection.
 */
package com.elbedor.friends;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app as its host would: the launcher's intent into the pack screen, and waits on tasks. */
final class AppRun {

    private AppRun() {
    }

    /** Runs the main looper until done holds, while background tasks finish. */
    static void idleUntil(BooleanSupplier done) {
        // Ten seconds of wall time, so a load that never finishes fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short sleep gives the background thread time to progress between idles without
                // a busy spin.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the entry screen has loaded the packs and started the next screen; its intent. */
    static Intent nextIntent(EntryActivity entry) {
        // A one-element array, so the lambda can store the intent it finds.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(entry).getNextStartedActivity()) != null);
        // Clearing the recorded starts stops later getNextStartedActivity checks from seeing this
        // launch.
        shadowOf(entry.getApplication()).clearNextStartedActivities();
        return next[0];
    }

    /** Starts EntryActivity, follows its intent into MainActivity and waits until the slots show. */
    static MainActivity start() {
        // Both flags are static and outlive a test, so each start resets them before launching.
        MainActivity.allStickersUnlocked = false;
        StickersFragment.purchased = false;
        Intent next = nextIntent(Robolectric.buildActivity(EntryActivity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView lastName = main.findViewById(R.id.stickernameP7);
        idleUntil(() -> lastName.getText().length() > 0);
        return main;
    }

    /** The billing stand-in for handler, noting in asked each product that a purchase asks for. */
    static com.b.a.a.a.c_2 billingRecording(Context context, com.b.a.a.a.c_2.b_2 handler, List<String> asked) {
        return new com.b.a.a.a.c_2(context, "", handler) {
            @Override
            public boolean a(Activity activity, String productId) {
                asked.add(productId);
                return super.a(activity, productId);
            }
        };
    }

    /** The URI that an image view was given. */
    static Uri imageUri(ImageView view) {
        return ReflectionHelpers.getField(view, "mUri");
    }
}
