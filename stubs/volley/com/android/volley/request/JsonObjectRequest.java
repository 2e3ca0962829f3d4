/*
 * Stand-in for VolleyPlus's com.android.volley.request.JsonObjectRequest: sends its JSON body over
 * HttpURLConnection and parses the answer into a JSONObject.
 */
package com.android.volley.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {

    /**
     * Volley's default timeout for one attempt.
     */
    private static final int TIMEOUT_MS = 2500;

    private final int method;
    private final String url;
    private final JSONObject body;
    private final Response.Listener<JSONObject> listener;
    private final Response.ErrorListener errorListener;

    public JsonObjectRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    protected JSONObject perform() throws VolleyError {
        try {
            // Each call makes exactly one attempt, whereas Volley's default retry policy retries a
            // timeout once.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method == Method.POST ? "POST" : "GET");
            connection.setRequestProperty("Accept", "application/json");
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // A non-2xx status gives a plain VolleyError without the response attached. Volley
            // instead raises a status-specific error carrying the NetworkResponse.
            if (status / 100 != 2) {
                throw new VolleyError("HTTP " + status + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(answer.toString("UTF-8"));
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e);
        } catch (IOException | JSONException e) {
            throw new VolleyError(e);
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }

    @Override
    protected void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
}
