/*
 * Sends a chosen pack to WhatsApp by starting its enable-pack intent for a result, and shows a
 * toast when no app takes that intent. Subclasses inherit both the call and the fragment callback,
 * so a pack picked in the list takes the same path as one added from the pack screen.
 */
package com.elbedor.friends;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/** Adds sticker packs to WhatsApp, for the pack screen and the pack list that it hosts. */
public abstract class BaseActivity extends AppCompatActivity
        implements StickersFragment.OnFragmentInteractionListener {
    /**
     * The request code sent with the add intent, so the result that comes back can be told apart
     * from other results.
     */
    static final int ADD_PACK = 200;

    /** Asks WhatsApp to add the pack; WhatsApp reads it through StickerContentProvider. */
    protected void addStickerPackToWhatsApp(String identifier, String stickerPackName) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPackName);
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStickerPackSelected(String identifier, String name) {
        addStickerPackToWhatsApp(identifier, name);
    }
}
