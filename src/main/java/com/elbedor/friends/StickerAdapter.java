/*
 * Supplies a RecyclerView with one square image cell per sticker of a single StickerPack. Creating
 * a cell inflates the sticker_image layout and sizes and pads its preview. Binding a cell shows
 * the placeholder, then loads the sticker's URI built from the pack identifier and the image file
 * name.
 */
package com.elbedor.friends;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {
    private final LayoutInflater inflater;
    private StickerPack stickerPack;
    private final int placeholderResId;
    private final int stickerSize;
    private int padding;
    /**
     * When positive, this caps how many stickers are listed; the constructor sets it to 0, which
     * means no cap.
     */
    private int maxCount;

    StickerAdapter(LayoutInflater layoutInflater, int placeholder, int stickerSize, int padding,
                   StickerPack pack) {
        this.stickerSize = stickerSize;
        this.padding = padding;
        maxCount = 0;
        inflater = layoutInflater;
        placeholderResId = placeholder;
        stickerPack = pack;
    }

    @Override
    public int getItemCount() {
        int count = stickerPack.getStickers().size();
        // With 30 stickers, maxCount 12 gives 12 cells, and maxCount 0 gives all 30.
        return maxCount > 0 ? Math.min(count, maxCount) : count;
    }

    @Override
    public void onBindViewHolder(StickerViewHolder viewHolder, int position) {
        bindStickerViewHolder(viewHolder, position);
    }

    public void bindStickerViewHolder(StickerViewHolder holder, int position) {
        // The placeholder goes in first, so a recycled cell shows it rather than its previous
        // sticker until the new URI is set.
        holder.preview.setImageResource(placeholderResId);
        holder.preview.setImageURI(StickerUris.getStickerUri(stickerPack.identifier,
                stickerPack.getStickers().get(position).imageFileName));
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStickerViewHolder(parent, viewType);
    }

    public StickerViewHolder createStickerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View itemView = inflater.inflate(R.layout.sticker_image, parent, false);
        StickerViewHolder holder = new StickerViewHolder(itemView);
        ViewGroup.LayoutParams layoutParams = holder.preview.getLayoutParams();
        // Both sides get stickerSize pixels, so every cell is square, with equal padding on all
        // four edges.
        layoutParams.height = stickerSize;
        layoutParams.width = stickerSize;
        holder.preview.setLayoutParams(layoutParams);
        holder.preview.setPadding(padding, padding, padding, padding);
        return holder;
    }
}
