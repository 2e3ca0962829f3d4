/*
 * Stand-in for VolleyPlus's com.android.volley.error.VolleyError: any failed request.
 */
package com.android.volley.error;

public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
