package com.elbedor.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private Cursor query(String path) {
        return resolver.query(Uri.parse("content://" + StickerContentProvider.AUTHORITY + "/" + path), null, null, null, null);
    }

    @Test
    public void whatsAppReadsThePacksTheirStickersAndFiles() throws Exception {
        try (Cursor all = query("metadata")) {
            assertEquals(13, all.getCount());
            // The list has one row per pack, 13 in all, and 12 columns per row.
            assertEquals(12, all.getColumnCount());
        }
        // Identifier 3 is the fourth pack, Season4; identifiers start at 0.
        try (Cursor one = query("metadata/3")) {
            one.moveToFirst();
            assertEquals(1, one.getCount());
            assertEquals("Season4", one.getString(one.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("Elbedor", one.getString(one.getColumnIndexOrThrow("sticker_pack_publisher")));
            assertEquals("tray.png", one.getString(one.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = query("stickers/3")) {
            assertEquals(3, stickers.getCount());
            // Pack 3 has three stickers, and the last row names 3.webp; the emoji is compared as
            // the full string, including its variation selector.
            stickers.moveToLast();
            assertEquals("3.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            assertEquals("❤️", stickers.getString(stickers.getColumnIndexOrThrow("sticker_emoji")));
        }
        try (InputStream in = resolver.openInputStream(StickerUris.getStickerUri("3", "2.webp"))) {
            Bitmap sticker = BitmapFactory.decodeStream(in);
            // Decoding the stream proves the provider serves the real image bytes: 2.webp of pack
            // 3 is 512 pixels wide.
            assertEquals(512, sticker.getWidth());
        }
    }

    @Test
    public void unknownPacksAndUrisAreRefused() {
        try (Cursor none = query("metadata/99")) {
            // An unknown identifier gives an empty cursor, not null and not an exception, so
            // callers must check the count.
            assertEquals(0, none.getCount());
        }
        try (Cursor none = query("stickers/99")) {
            assertEquals(0, none.getCount());
        }
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(StickerUris.buildUri("99", "tray.png")));
        // A path that matches no known pattern is refused with IllegalArgumentException, unlike an
        // unknown identifier on a known path.
        assertThrows(IllegalArgumentException.class, () -> query("other"));
    }
}
