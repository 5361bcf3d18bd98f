/*
 * Answers content queries for pack metadata and sticker lists, and opens sticker image files, all
 * under one authority. Every call reads contents.json again through StickerPackLoader, so nothing
 * is cached and the provider keeps no state of its own. UriMatcher maps each path to one of four
 * codes, and each code takes its own branch; insert, delete and update always throw.
 */
package com.elbedor.friends;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Serves the packs of contents.json and their files from assets/identifier/, to WhatsApp and to
 * the app's own views.
 */
public class StickerContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.elbedor.friends.stickercontentprovider";
    /**
     * The same prefix is used by StickerUris, so the URIs built there match the STICKER_FILE
     * pattern here.
     */
    static final String STICKERS_ASSET = "stickers_asset";

    private static final int METADATA = 1;
    private static final int METADATA_SINGLE_PACK = 2;
    private static final int STICKERS = 3;
    private static final int STICKER_FILE = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA);
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        MATCHER.addURI(AUTHORITY, STICKERS_ASSET + "/*/*", STICKER_FILE);
    }

    /**
     * The column order must match the row arrays built in query, because MatrixCursor.addRow takes
     * its values by position.
     */
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link",
            "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website",
            "sticker_pack_privacy_policy", "sticker_pack_license_agreement", "image_data_version",
            "whatsapp_will_not_cache_stickers"};

    @Override
    public boolean onCreate() {
        return true;
    }

    /** An unknown pack gives an empty cursor; an unknown URI throws. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == METADATA || match == METADATA_SINGLE_PACK) {
            MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
            for (StickerPack pack : StickerPackLoader.fetchStickerPacks(getContext())) {
                // For metadata/<id> only the pack whose identifier equals the last segment is
                // kept; for example, metadata/3 yields one row for pack 3, while plain metadata
                // yields a row for every pack.
                if (match == METADATA || pack.identifier.equals(uri.getLastPathSegment())) {
                    // The fixed tail fills the link and contact columns with empty strings,
                    // image_data_version with "1" and the last column with 0.
                    cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher,
                            pack.trayImageFile, "", "", "", "", "", "", "1", 0});
                }
            }
            return cursor;
        }
        if (match == STICKERS) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            StickerPack pack = StickerPackLoader.fetchStickerPack(getContext(), uri.getLastPathSegment());
            if (pack != null) {
                for (Sticker sticker : pack.getStickers()) {
                    // The emojis go out as one comma-joined value, so a sticker tagged e1 and e2
                    // gives "e1,e2".
                    cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
                }
            }
            return cursor;
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != STICKER_FILE) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        try {
            // Segment 0 is stickers_asset, so segments 1 and 2 rebuild the asset path;
            // stickers_asset/4/3.webp opens 4/3.webp. Any IOException from openFd reaches the
            // caller as FileNotFoundException.
            return getContext().getAssets().openFd(segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            throw new FileNotFoundException("No file for " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
