package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView: a LinearLayout that makes and binds one holder
 * per item whenever its adapter is set or changes; it neither recycles nor scrolls.
 */
public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * A null adapter throws here, while the real RecyclerView accepts null and clears its items.
     */
    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        fill();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void fill() {
        removeAllViews();
        holders.clear();
        Adapter raw = adapter;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The view type is always 0 here, while the real RecyclerView passes the adapter's
            // getItemViewType.
            ViewHolder holder = raw.onCreateViewHolder(this, 0);
            raw.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
        setOrientation(layoutManager.g());
    }

    /** Adds a decoration: its divider shows between the items. */
    public void a(ItemDecoration decoration) {
        setDividerDrawable(decoration.divider);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    /** The holder at position, or null when there is none. */
    public ViewHolder c(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /**
         * Refreshes only the view it was last set on, while the real adapter notifies every
         * registered observer.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null && recyclerView.adapter == this) {
                recyclerView.fill();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        Drawable divider;
    }
}
