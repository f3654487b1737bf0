/*
 * Receives the update-check result. An error shows a long toast with the telmedex_update_err
 * string; success parses the JSON into checkBean and has the manager report whether an update
 * exists.
 */
package com.telmedex.update;

import android.widget.Toast;

import com.telmedex.update.model.UpdateCallback;
import com.telmedex.update.model.response.CheckResponse;
import com.telmedex.update.res.ResourceUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CheckCallback implements UpdateCallback {
  final UpdateManager telmedexUpdate;

  CheckCallback(UpdateManager telmedexUpdate) { this.telmedexUpdate = telmedexUpdate; }

  @Override
  public void onError(int code, String msg) {
    Toast.makeText(telmedexUpdate.mContext, ResourceUtils.getStringId(telmedexUpdate.mContext,
                                                        "telmedex_update_err"),
                   Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void onSuccess(String result) {
    CheckResponse checkResponse = new CheckResponse();
    try {

      checkResponse.parse(new JSONObject(result));
      // checkBean must be stored before checkUpdate, which reads it; a malformed body is only
      // logged, so the listener hears nothing.
      telmedexUpdate.checkBean = checkResponse.checkBean;

      telmedexUpdate.checkUpdate();

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
