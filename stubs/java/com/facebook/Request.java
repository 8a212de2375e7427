// Stand-in for the Facebook Android SDK 3.x Request (a sharing service that can't be had here):
// a batch is written to the log (graph path, method and parameters) instead of being sent.
package com.facebook;

import android.os.Bundle;
import android.util.Log;

public class Request {
    static final String TAG = "FacebookRequest";

    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod) {
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
    }

    public static void executeBatchAsync(Request... requests) {
        for (Request request : requests) {
            StringBuilder params = new StringBuilder();
            for (String key : request.parameters.keySet()) {
                params.append(' ').append(key).append('=').append(request.parameters.get(key));
            }
            Log.i(TAG, request.httpMethod + " " + request.graphPath + params);
        }
    }
}
