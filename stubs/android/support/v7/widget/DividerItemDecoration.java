package android.support.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;

/** Stand-in for the support library's DividerItemDecoration: the theme's list divider. */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The orientation argument is ignored, unlike in the real decoration.
     */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attributes.getDrawable(0);
        attributes.recycle();
    }
}
