package com.elbedor.friends;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** Runs the app as its host would: the launcher's intent into the pack screen, and waits on tasks. */
final class AppRun {

    private AppRun() {
    }

    /** Runs the main looper until done holds, while background tasks finish. */
    static void idleUntil(BooleanSupplier done) {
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
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts EntryActivity, follows its intent into MainActivity and waits until the slots show. */
    static MainActivity start() {
        MainActivity.allStickersUnlocked = false;
        StickersFragment.purchased = false;
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(entry).getNextStartedActivity()) != null);
        shadowOf(entry.getApplication()).clearNextStartedActivities();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        TextView lastName = main.findViewById(R.id.stickernameP7);
        idleUntil(() -> lastName.getText().length() > 0);
        return main;
    }

    /** The URI that an image view was given. */
    static Uri imageUri(ImageView view) {
        return ReflectionHelpers.getField(view, "mUri");
    }
}
