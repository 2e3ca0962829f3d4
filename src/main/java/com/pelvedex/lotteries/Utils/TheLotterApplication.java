/*
 * Holds app-wide state reachable through a static instance set in onCreate: a request queue and an
 * image loader, each created on first use, and the SplashModel that the splash screen stores for
 * the tab screens to read.
 */
package com.pelvedex.lotteries.Utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.pelvedex.lotteries.model.SplashModel;

/**
 * Application singleton: hands out the request queue and image loader, and keeps the lottos that
 * the splash screen loaded for the other screens.
 */
public class TheLotterApplication extends Application {

    /**
     * Null until the framework calls onCreate, so getInstance returns null before that.
     */
    private static TheLotterApplication mInstance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    /**
     * Starts as an empty SplashModel, so a reader before the splash stores its own sees an empty
     * lotto list rather than null; setSplashModel replaces the whole model.
     */
    private SplashModel splashModel = new SplashModel();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized TheLotterApplication getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue();
        }
        mRequestQueue.add(request);
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(this);
        }
        return mImageLoader;
    }

    public SplashModel getSplashModel() {
        return splashModel;
    }

    public void setSplashModel(SplashModel splashModel) {
        this.splashModel = splashModel;
    }
}
