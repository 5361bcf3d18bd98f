/*
 * Binds each pack to a recycled row: its title, its lock and a set of preview images that is
 * rebuilt from scratch on every bind. The lock depends on isFree and on the shared
 * StickersFragment.purchased flag, so when either changes the rows update only after the adapter
 * is notified. spanCount caps the number of previews, and changing it redraws every row.
 */
package com.elbedor.friends;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The rows of the pack list: each pack's name, up to spanCount sticker previews, and a lock while
 * a paid pack is not purchased. A row tap goes to the OnPackClickListener.
 */
public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackViewHolder> {
    private List<StickerPack> stickerPacks;
    private final OnPackClickListener onPackClickListener;
    /**
     * How many previews a row shows; it stays at 1 until setSpanCount is called.
     */
    private int spanCount = 1;

    StickerPackAdapter(List<StickerPack> stickerPacks, OnPackClickListener onPackClickListener) {
        this.stickerPacks = stickerPacks;
        this.onPackClickListener = onPackClickListener;
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    @Override
    public StickerPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerPackViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_packs_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerPackViewHolder holder, int position) {
        StickerPack pack = stickerPacks.get(position);
        holder.titleView.setText(pack.name);
        // A row is locked only when its pack is paid and purchased is false, so once purchased is
        // true no paid pack shows a lock.
        holder.lockView.setVisibility(!pack.isFree && !StickersFragment.purchased ? View.VISIBLE : View.GONE);
        // Views are recycled, so the old previews must be cleared first; otherwise previews from
        // other packs would pile up.
        holder.previewContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        List<Sticker> stickers = pack.getStickers();
        // Shows min(spanCount, sticker count) previews; with spanCount 3 and a pack of 2 stickers,
        // only 2 appear.
        for (int i = 0; i < Math.min(spanCount, stickers.size()); i++) {
            ImageView preview = (ImageView) inflater.inflate(R.layout.sticker_image, holder.previewContainer, false);
            preview.setImageURI(StickerUris.getStickerUri(pack.identifier, stickers.get(i).imageFileName));
            holder.previewContainer.addView(preview);
        }
        holder.itemView.setOnClickListener(view -> onPackClickListener.onPackClicked(pack));
    }

    void setStickerPacks(List<StickerPack> stickerPacks) {
        this.stickerPacks = stickerPacks;
    }

    void setSpanCount(int spanCount) {
        if (this.spanCount != spanCount) {
            this.spanCount = spanCount;
            notifyDataSetChanged();
        }
    }

    public interface OnPackClickListener {
        void onPackClicked(StickerPack stickerPack);
    }
}
