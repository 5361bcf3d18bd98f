/*
 * Parses assets/contents.json into StickerPack objects on every call, without caching, so every
 * lookup reads and parses the whole file again. fetchStickerPack and loadTrayImage build on
 * fetchStickerPacks by a linear search on identifier. A missing file or bad JSON is thrown again
 * as IllegalStateException rather than returned as an empty list.
 */
package com.elbedor.friends;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Reads the sticker packs of assets/contents.json. */
final class StickerPackLoader {

    private StickerPackLoader() {
    }

    static ArrayList<StickerPack> fetchStickerPacks(Context context) {
        try (InputStream in = context.getAssets().open("contents.json")) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one string.
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            JSONArray packArray = new JSONObject(text).getJSONArray("sticker_packs");
            ArrayList<StickerPack> stickerPacks = new ArrayList<>();
            for (int i = 0; i < packArray.length(); i++) {
                JSONObject pack = packArray.getJSONObject(i);
                // Every pack needs stickers, and every sticker needs emojis and image_file.
                // getJSONArray and getString throw JSONException when a key is absent, and that
                // fails the whole load.
                JSONArray stickerArray = pack.getJSONArray("stickers");
                List<Sticker> stickers = new ArrayList<>();
                for (int j = 0; j < stickerArray.length(); j++) {
                    JSONObject sticker = stickerArray.getJSONObject(j);
                    JSONArray emojiArray = sticker.getJSONArray("emojis");
                    List<String> emojis = new ArrayList<>();
                    for (int k = 0; k < emojiArray.length(); k++) {
                        emojis.add(emojiArray.getString(k));
                    }
                    stickers.add(new Sticker(sticker.getString("image_file"), emojis));
                }
                stickerPacks.add(new StickerPack(pack.getString("identifier"), pack.getString("name"),
                        pack.getString("publisher"), pack.getString("tray_image_file"), stickers));
            }
            return stickerPacks;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read contents.json", e);
        }
    }

    /** The pack with this identifier, read again, or null when there is none. */
    static StickerPack fetchStickerPack(Context context, String identifier) {
        for (StickerPack pack : fetchStickerPacks(context)) {
            // If two packs share an identifier, the first one wins. A null identifier matches
            // nothing, because equals(null) is false.
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    /** The tray image file of the pack with this identifier. */
    static String loadTrayImage(Context context, String identifier) {
        // The identifier must name an existing pack, because fetchStickerPack returns null for an
        // unknown one.
        return fetchStickerPack(context, identifier).trayImageFile;
    }
}
