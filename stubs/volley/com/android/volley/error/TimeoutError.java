/*
 * Stand-in for VolleyPlus's com.android.volley.error.TimeoutError: a connect or read timeout.
 */
package com.android.volley.error;

public class TimeoutError extends VolleyError {

    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
