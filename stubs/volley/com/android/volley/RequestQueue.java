/*
 * Stand-in for VolleyPlus's com.android.volley.RequestQueue: runs each request on a worker thread
 * and delivers its answer or its error on the main thread.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

public class RequestQueue {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(final Request<T> request) {
        // Each add starts its own thread at once, with no cache, retries or cancelling. Volley
        // instead feeds a fixed pool of network dispatchers.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final T response = request.perform();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverResponse(response);
                        }
                    });
                } catch (final VolleyError error) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverError(error);
                        }
                    });
                }
            }
        }).start();
        return request;
    }
}
