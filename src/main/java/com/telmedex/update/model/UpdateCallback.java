/*
 * Receives an update check's raw reply body, or an error code and message.
 */
package com.telmedex.update.model;

public interface UpdateCallback {
    void onSuccess(String rsp);

    void onError(int code, String msg);
}
