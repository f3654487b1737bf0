/*
 * Turns the HTTP reply of an update check into UpdateCallback calls: a reply whose succeed field
 * is 1 goes to onSuccess as the raw body, and every other outcome goes to onError with a code.
 */
package com.telmedex.update.model;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.telmedex.update.model.response.CheckResponse;

import org.json.JSONException;
import org.json.JSONObject;

class CheckCallback extends AsyncHttpResponseHandler {

    final UpdateChecker updater;

    final UpdateCallback callback;


    CheckCallback(UpdateChecker updater, UpdateCallback callback) {
        this.updater = updater;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        Log.d("CheckResponse", content);
        CheckResponse rsp = new CheckResponse();
        try {
            rsp.parse(new JSONObject(content));

            // Code 1 means the server answered but reported failure; the update_log text becomes
            // the message.
            if (rsp.checkBean.succeed == 1) {
                callback.onSuccess(content);
            } else {
                callback.onError(1, rsp.checkBean.updateLog);
            }
        } catch (JSONException e) {
            // Code 2 means the body was not valid JSON.
            callback.onError(2, e.getMessage());
        }
        super.onSuccess(content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Code 3 means the request itself failed.
        callback.onError(3, error.getMessage());
        super.onFailure(error, content);
    }


}
