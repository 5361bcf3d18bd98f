/*
 * Prints one line for each slot of the pack screen: the slot's name text, the URI given to its
 * tray image, and the size of the decoded bitmap. It reads the image by opening that URI through
 * the content resolver, and so through StickerContentProvider.openAssetFile. It asserts nothing,
 * so a failure comes from a missing view or image or from a start that timed out.
 */
package com.elbedor.friends;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/**
 * The start (mvn -q -Plaunch test): the host's part under Robolectric. It starts EntryActivity,
 * follows its intent into MainActivity and prints what each slot shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity main = AppRun.start();
        String[] slots = {"1", "2", "3", "4", "5", "P1", "P2", "P3", "P4", "P5", "P6", "P7"};
        for (String slot : slots) {
            // Ids are looked up by name from the slot label; slot P3, for example, gives
            // stickernameP3 and stickerP3.
            TextView name = main.findViewById(main.getResources().getIdentifier("stickername" + slot, "id", main.getPackageName()));
            ImageView tray = main.findViewById(main.getResources().getIdentifier("sticker" + slot, "id", main.getPackageName()));
            Uri uri = AppRun.imageUri(tray);
            try (InputStream in = main.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                System.out.printf("slot %-3s %-10s %s (%dx%d)%n", slot, name.getText(), uri, bitmap.getWidth(), bitmap.getHeight());
            }
        }
    }
}
