/*
 * Base for update requests, holding the caller's Context, one HTTP client per instance and the
 * server addresses.
 */
package com.telmedex.update.model;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

public class UpdateBase {
    public static String HOST = "https://update.example";
    /**
     * Built once from HOST, so later changes to HOST leave it unchanged.
     */
    public static String CHECK_URL = HOST + "/api/update/check";
    protected Context context;

    protected AsyncHttpClient httpClient = new AsyncHttpClient();

    public UpdateBase(Context context) {
        this.context = context;

    }
}
