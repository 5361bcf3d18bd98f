/*
 * Looks up a pack row's title, preview container and lock view once, when the row is created, so
 * StickerPackAdapter can rebind them without calling findViewById again.
 */
package com.elbedor.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StickerPackViewHolder extends RecyclerView.ViewHolder {
    final TextView titleView;
    final LinearLayout previewContainer;
    final ImageView lockView;

    StickerPackViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        previewContainer = itemView.findViewById(R.id.sticker_pack_previews);
        lockView = itemView.findViewById(R.id.sticker_pack_lock);
    }
}
