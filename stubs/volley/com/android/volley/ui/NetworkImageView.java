/*
 * Stand-in for VolleyPlus's com.android.volley.ui.NetworkImageView: an ImageView that shows the
 * image at a URL through an ImageLoader.
 */
package com.android.volley.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

public class NetworkImageView extends ImageView {

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url, ImageLoader imageLoader) {
        imageLoader.load(url, this);
    }
}
