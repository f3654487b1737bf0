/*
 * Turns the download thread's messages into UI work on the thread whose looper it was created
 * with: a progress message moves the bar and the finish message starts installation.
 */
package com.telmedex.update;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final UpdateManager telmedexUpdate;

  UpdateHandler(UpdateManager telmedexUpdate) { this.telmedexUpdate = telmedexUpdate; }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      // 正在下载
      case UpdateManager.DOWNLOAD:
        // 设置进度条
        telmedexUpdate.mProgress.setProgress(telmedexUpdate.progress);
        break;
      // 下载结束
      case UpdateManager.DOWNLOAD_FINISH:
        // 安装文件
        telmedexUpdate.installApk();
        break;
      default:
        break;
    }
  }
}
