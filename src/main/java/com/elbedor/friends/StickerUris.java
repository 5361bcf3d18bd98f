/*
 * Builds content URIs that StickerContentProvider's STICKER_FILE pattern accepts; appendPath
 * encodes each part as its own path segment.
 */
package com.elbedor.friends;

import android.content.ContentResolver;
import android.net.Uri;

/** The URIs of a pack's files, served by StickerContentProvider. */
final class StickerUris {

    private StickerUris() {
    }

    /** content://AUTHORITY/stickers_asset/identifier/fileName */
    static Uri buildUri(String identifier, String fileName) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(StickerContentProvider.AUTHORITY)
                .appendPath(StickerContentProvider.STICKERS_ASSET)
                .appendPath(identifier).appendPath(fileName).build();
    }

    /**
     * Gives the same URI as buildUri. The adapter uses it for previews, and the details screen
     * calls buildUri for the tray image.
     */
    static Uri getStickerUri(String identifier, String stickerFileName) {
        return buildUri(identifier, stickerFileName);
    }
}
