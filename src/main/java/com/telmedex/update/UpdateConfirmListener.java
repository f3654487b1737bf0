/*
 * Handles the prompt's update button: it closes the prompt, then downloads only when on Wi-Fi or
 * when Wi-Fi-only mode is off, and otherwise shows a toast.
 */
package com.telmedex.update;

import android.view.View;
import android.widget.Toast;

import com.telmedex.update.model.UpdateStatus;
import com.telmedex.update.res.NetworkUtils;
import com.telmedex.update.res.ResourceUtils;

class UpdateConfirmListener implements View.OnClickListener {
  final UpdateManager telmedexUpdate;

  UpdateConfirmListener(UpdateManager telmedexUpdate) { this.telmedexUpdate = telmedexUpdate; }

  @Override
  public void onClick(View view) {
    telmedexUpdate.szUpdateDialog.dismiss();
    if (NetworkUtils.isWifi(telmedexUpdate.mContext) || !telmedexUpdate.updateOnlyWifi) {
      // 弹出下载对话框
      if (telmedexUpdate.updateUIStyle == UpdateStatus.STYLE_NOTIFICATION) {
        telmedexUpdate.intoDownloadManager();

      } else {

        telmedexUpdate.showDownloadDialog();
        telmedexUpdate.downloadApk();
      }
    } else {
      Toast.makeText(telmedexUpdate.mContext, ResourceUtils.getStringId(telmedexUpdate.mContext,
                                                          "telmedex_update_onwifi"),
                     Toast.LENGTH_LONG)
          .show();
    }
  }
}
