/*
 * Downloads the update package on a background thread into a "download" folder on external
 * storage, named after the server's version code, and reports progress and completion to the
 * manager's handler. It reads checkBean and writes mSavePath and progress on the shared
 * UpdateManager, so checkBean must be set before the thread starts; installApk later rebuilds the
 * same path from these fields. The copy loop checks cancelUpdate after each chunk, and the
 * download dialog's cancel button sets it.
 */
package com.telmedex.update;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadThread extends Thread {
  final UpdateManager telmedexUpdate;

  ApkDownloadThread(UpdateManager telmedexUpdate) { this.telmedexUpdate = telmedexUpdate; }

  @Override
  public void run() {
    try {
      // 判断SD卡是否存在，并且是否具有读写权限
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        // 获得存储卡的路径
        String sdpath = Environment.getExternalStorageDirectory() + "/";
        telmedexUpdate.mSavePath = sdpath + "download";
        URL url = new URL(telmedexUpdate.checkBean.path);
        // 创建连接
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.connect();

        int length = conn.getContentLength();
        // 创建输入流
        InputStream is = conn.getInputStream();

        File file = new File(telmedexUpdate.mSavePath);
        // 判断文件目录是否存在
        if (!file.exists()) {
          file.mkdirs();
        }
        File apkFile = new File(telmedexUpdate.mSavePath, telmedexUpdate.checkBean.versionCode + ".apk");
        FileOutputStream fos = new FileOutputStream(apkFile);
        int count = 0;
        // 缓存
        byte buf[] = new byte[1024];
        // 写入到文件中
        do {
          int numread = is.read(buf);
          count += numread;
          // 计算进度条位置
          telmedexUpdate.progress = (int) (((float) count / length) * 100);
          // 更新进度
          telmedexUpdate.mHandler.sendEmptyMessage(UpdateManager.DOWNLOAD);
          // A read at end of stream returns -1, so the finish message goes out before the break
          // and the handler installs the file; a cancel leaves through the loop condition without
          // that message.
          if (numread <= 0) {
            // 下载完成
            telmedexUpdate.mHandler.sendEmptyMessage(UpdateManager.DOWNLOAD_FINISH);
            break;
          }
          // 写入文件
          fos.write(buf, 0, numread);
        } while (!telmedexUpdate.cancelUpdate);// 点击取消就停止下载.
        fos.close();
        is.close();
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // 取消下载对话框显示
    telmedexUpdate.mDownloadDialog.dismiss();
  }
}
