/*
 * Holds the sticker_preview image view found once in an inflated sticker cell, so adapters can set
 * its image directly.
 */
package com.elbedor.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class StickerViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView preview;

    StickerViewHolder(View itemView) {
        super(itemView);
        preview = itemView.findViewById(R.id.sticker_preview);
    }
}
