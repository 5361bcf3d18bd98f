package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the image library's view: an ImageView, usable once the library has started. */
public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The real view throws NullPointerException here instead.
        if (!com.facebook.drawee.a.a.c_2.b()) {
            throw new IllegalStateException("The image library was not started");
        }
    }
}
