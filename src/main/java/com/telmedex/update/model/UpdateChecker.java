package com.telmedex.update.model;

import android.content.Context;

import com.a.a.a.i;

public class UpdateChecker extends UpdateBase {
    public UpdateChecker(Context context) {
        super(context);
    }

    public void checkUpdate(i requestParams, UpdateCallback callback) {
        httpClient.a(CHECK_URL, requestParams, new CheckCallback(this, callback));

    }

}
