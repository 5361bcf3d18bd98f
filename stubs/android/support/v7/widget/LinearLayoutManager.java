package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the support library's LinearLayoutManager: sets its RecyclerView's orientation. */
public class LinearLayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;
    RecyclerView recyclerView;
    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /** Sets the orientation. */
    public void b(int orientation) {
        // Changes made after setLayoutManager never reach the view here, while the real manager
        // lays out again.
        this.orientation = orientation;
    }

    /** The orientation. */
    public int g() {
        return orientation;
    }

    /** The first visible position: the list neither scrolls nor recycles, so 0 unless empty. */
    public int m() {
        return recyclerView != null && recyclerView.getChildCount() > 0 ? 0 : -1;
    }
}
