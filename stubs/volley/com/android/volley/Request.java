/*
 * Stand-in for VolleyPlus's com.android.volley.Request, which no registry serves: a call that the
 * RequestQueue runs on a worker thread and answers on the main thread.
 */
package com.android.volley;

import com.android.volley.error.VolleyError;

public abstract class Request<T> {

    /**
     * HTTP methods, numbered as Volley numbers them.
     */
    public interface Method {
        int POST = 1;
    }

    /**
     * Runs the call on the calling (worker) thread and returns the parsed answer.
     */
    protected abstract T perform() throws VolleyError;

    protected abstract void deliverResponse(T response);

    protected abstract void deliverError(VolleyError error);
}
