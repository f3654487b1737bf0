/*
 * Drives the app-update flow. getServiceCode sends the app key, package, version code and an
 * optional channel to the check service; CheckCallback stores the reply in checkBean, and
 * checkUpdate tells the listener YES or NO. The app then calls showNoticeDialog, whose update
 * button either enqueues a system download or shows a progress dialog and starts
 * ApkDownloadThread, whose messages the handler turns into progress and installation. The
 * package-private fields are the state shared with these helper classes.
 */
package com.telmedex.update;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.loopj.android.http.RequestParams;
import com.telmedex.update.model.UpdateChecker;
import com.telmedex.update.model.UpdateStatus;
import com.telmedex.update.model.bean.CheckBean;
import com.telmedex.update.res.AppInfoUtils;
import com.telmedex.update.res.ResourceUtils;

import java.io.File;

public class UpdateManager {

  /* 下载中 */
  static final int DOWNLOAD = 1;
  /* 下载结束 */
  static final int DOWNLOAD_FINISH = 2;

  boolean updateOnlyWifi;
  /**
   * Set by the download dialog's cancel button and reset by downloadApk before each new download.
   */
  boolean cancelUpdate = false;
  ProgressBar mProgress;
  UpdateTipsDialog szUpdateDialog;
  String mSavePath;
  /**
   * Percentage written by the download thread and read by the handler when a DOWNLOAD message
   * arrives.
   */
  int progress;
  CheckBean checkBean;
  Context mContext;
  Dialog mDownloadDialog;
  /**
   * Bound to the looper of the thread that constructs the manager; the download thread posts to
   * it, so the view work runs on that thread.
   */
  Handler mHandler = new UpdateHandler(this);
  /* 网络请求 */
  private UpdateChecker checkModel;
  private SzUpdateListener szUpdateListener;
  int updateUIStyle;

  public UpdateManager(Context context) {
    this.mContext = context;
    this.checkModel = new UpdateChecker(context);
  }

  /* 根据请求到的VersionCode进行版本提示操作 */
  final void checkUpdate() {
    if (isUpdate()) {
      szUpdateListener.onUpdateReturned(UpdateStatus.YES);
    } else {
      szUpdateListener.onUpdateReturned(UpdateStatus.NO);
    }
  }

  final void downloadApk() {
    cancelUpdate = false;
    new ApkDownloadThread(this).start();
  }

  /**
   * Rebuilds the path the download thread wrote (mSavePath, then versionCode plus ".apk") and
   * returns without action if no file exists there.
   */
  final void installApk() {
    File apkfile = new File(mSavePath, checkBean.versionCode + ".apk");
    if (!apkfile.exists()) {
      return;
    }
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
    mContext.startActivity(i);
  }

  @SuppressLint("NewApi")
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  final void intoDownloadManager() {
    DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

    Uri uri = Uri.parse(checkBean.path);
    DownloadManager.Request request = new DownloadManager.Request(uri);

    // The file lands in the public Downloads folder as versionCode.apk, and the returned download
    // id is stored under "plato" in the private "downloadplato" preferences.
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, checkBean.versionCode + ".apk");
    request.setDescription("新版本下载");
    // 通知
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setMimeType("application/vnd.android.package-archive");
    request.allowScanningByMediaScanner();
    request.setVisibleInDownloadsUi(true);
    long reference = downloadManager.enqueue(request);
    SharedPreferences sharedPreferences = mContext.getSharedPreferences("downloadplato", Context.MODE_PRIVATE);
    sharedPreferences.edit().putLong("plato", reference).commit();

  }


  /**
   * 检查版本号
   */
  private boolean isUpdate() {
    int localCode = AppInfoUtils.getVersionCode(mContext);
    if (checkBean.updateUrl != null) {
      // An update is offered only when the server flag is exactly "YES" and its version code is
      // greater: server 12 against installed 11 gives true, and 11 against 11 gives false. A
      // non-numeric versionCode throws NumberFormatException.
      return checkBean.updateUrl.equals("YES") && Integer.valueOf(checkBean.versionCode) > localCode;

    } else {
      return false;
    }
  }

  /**
   * 显示软件下载对话框
   */
  final void showDownloadDialog() {
    // 构造软件下载对话框
    AlertDialog.Builder builder =
        new AlertDialog.Builder(mContext);
    builder.setTitle(ResourceUtils.getStringId(mContext, "telmedex_updating"));
    // 给下载对话框增加进度条
    final LayoutInflater inflater =
        LayoutInflater.from(mContext);
    View v = inflater.inflate(ResourceUtils.getLayoutId(mContext, "telmedex_update_progress"), null);
    // The bar from the inflated layout is kept in mProgress, which the handler updates.
    mProgress = v.findViewById(ResourceUtils.getId(mContext, "update_progress"));
    builder.setView(v);
    // 取消更新
    builder.setNegativeButton(ResourceUtils.getStringId(mContext, "telmedex_update_cancel"),
                              new DialogCancelListener(this));
    mDownloadDialog = builder.create();
    mDownloadDialog.show();
    mDownloadDialog.setCanceledOnTouchOutside(false);

  }


  /* 关闭UpdateDialog */
  protected void CancleDialog() {
    szUpdateDialog.dismiss();
  }


  /* 封装UpdateDialog */
  protected void ShowTipsDialog(String title,
                                String content,
                                View.OnClickListener okListener,
                                View.OnClickListener cancelListener) {
    // Each call builds a fresh prompt and replaces szUpdateDialog, the field the dismiss and
    // cancel listeners close. Without an OK listener the OK button only closes the prompt, and
    // without a cancel listener the cancel button is hidden.
    szUpdateDialog = new UpdateTipsDialog(mContext, title, content);
    if (okListener != null) {
      szUpdateDialog.setOkButton("更新", okListener);

    } else {
      szUpdateDialog.setOkButton("稍后更新", new DismissTipsDialogListener(this));

    }
    if (cancelListener != null) {
      szUpdateDialog.setCancelButton("稍后更新",
                                     cancelListener);
    } else {
      szUpdateDialog.hideCancelButton();
    }
    szUpdateDialog.show();
  }

  /* 提供码值请求方式 */
  public void getServiceCode() {
    RequestParams params = new RequestParams();
    params.put("appkey",
               AppInfoUtils.getAppKey(mContext));
    params.put("package",
               mContext.getPackageName());
    params.put("version_code", "" + AppInfoUtils.getVersionCode(mContext));
    // The channel is sent only when non-empty.
    if (!AppInfoUtils.getChannel(mContext).isEmpty()) {
      params.put("channel",
                 AppInfoUtils.getChannel(mContext));
    }
    Log.d("Checkrequest",
          params.toString());
    checkModel.checkUpdate(params, new CheckCallback(this));

  }

  /* 设置dialog点击外部可关闭 */
  protected void setDialogOutsideTouth() {
    szUpdateDialog.setCanceledOnTouchOutside(true);
  }

  /**
   * This must be set before the check returns, since checkUpdate calls the listener without a null
   * check.
   */
  public void setSzUpdateListener(SzUpdateListener listener) {
    this.szUpdateListener = listener;
  }

  /* 是否只允许wifi更新 */
  public void setUpdateOnlyWifi(boolean judgeWifi) {
    this.updateOnlyWifi = judgeWifi;
  }

  /* 设置使用哪种更新UI方式 */
  public void setUpdateUIStyle(int styleCode) {
    this.updateUIStyle = styleCode;
  }

  /**
   * Needs checkBean from a finished check, because its update log becomes the prompt text.
   */
  public void showNoticeDialog() {
    ShowTipsDialog("发现新版本", checkBean.updateLog,
                   new UpdateConfirmListener(this),
                   new CancelTipsDialogListener(this));
  }
}
