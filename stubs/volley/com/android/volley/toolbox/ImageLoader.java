/*
 * Stand-in for VolleyPlus's com.android.volley.toolbox.ImageLoader: hands image loading on to
 * Picasso.
 */
package com.android.volley.toolbox;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageLoader {

    private final Picasso picasso;

    public ImageLoader(Context context) {
        picasso = Picasso.with(context);
    }

    /**
     * Loads url into view; a null or empty url leaves the view without an image.
     */
    public void load(String url, ImageView view) {
        picasso.load(url == null || url.isEmpty() ? null : url).into(view);
    }
}
