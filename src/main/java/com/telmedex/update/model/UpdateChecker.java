/*
 * Sends the update check as a GET to CHECK_URL with the caller's parameters; the result arrives
 * asynchronously through CheckCallback.
 */
package com.telmedex.update.model;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class UpdateChecker extends UpdateBase {
    public UpdateChecker(Context context) {
        super(context);
    }

    public void checkUpdate(RequestParams requestParams, UpdateCallback callback) {
        httpClient.get(CHECK_URL, requestParams, new CheckCallback(this, callback));

    }

}
