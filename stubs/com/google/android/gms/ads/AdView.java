/*
 * Extends a plain View, while the real AdView is a ViewGroup.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ads banner: there is no ad server, so nothing loads and it stays empty. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: nothing to load from. */
    public void a(AdRequest request) {
    }
}
