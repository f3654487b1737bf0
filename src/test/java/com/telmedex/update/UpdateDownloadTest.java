package com.telmedex.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.telmedex.tv.R;
import com.telmedex.update.model.UpdateStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final UpdateManager manager = new UpdateManager(activity);
  private UpdateServer server;

  @After
  public void stopServer() {
    server.stop();
  }

  private Dialog showUpdateDialog(byte[] apk) throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    server = TestServer.start("com.telmedex.tv", 2, apk);
    manager.setSzUpdateListener(code -> {
      if (code == UpdateStatus.YES) {
        manager.showNoticeDialog();
      }
    });
    manager.getServiceCode();
    TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
    return ShadowDialog.getLatestDialog();
  }

  private static byte[] randomBytes(int size) {
    byte[] bytes = new byte[size];
    new Random(7).nextBytes(bytes);
    return bytes;
  }

  @Test
  public void laterClosesUpdateDialogAndBackKeyDoesNot() throws Exception {
    Dialog dialog = showUpdateDialog(randomBytes(10));

    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertTrue(dialog.isShowing());

    dialog.findViewById(R.id.sz_update_id_cancel).performClick();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void updateInDialogStyleDownloadsWithProgressAndInstalls() throws Exception {
    byte[] apk = randomBytes(200_000);
    showUpdateDialog(apk).findViewById(R.id.sz_update_id_ok).performClick();

    Dialog progressDialog = ShadowDialog.getLatestDialog();
    assertTrue(progressDialog.isShowing());
    TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent install = shadowOf(activity).getNextStartedActivity();

    File saved = new File(Environment.getExternalStorageDirectory(), "download/2.apk");
    assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    assertTrue(((ProgressBar) progressDialog.findViewById(R.id.update_progress)).getProgress() > 0);
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals(Uri.fromFile(saved), install.getData());
    assertEquals("application/vnd.android.package-archive", install.getType());
  }

  @Test
  public void cancelInProgressDialogStopsDownloadWithoutInstall() throws Exception {
    byte[] apk = new byte[64 << 20];
    showUpdateDialog(apk).findViewById(R.id.sz_update_id_ok).performClick();

    AlertDialog progressDialog = (AlertDialog) ShadowDialog.getLatestDialog();
    progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(progressDialog.isShowing());

    Thread.sleep(500);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertTrue(new File(Environment.getExternalStorageDirectory(), "download/2.apk").length() < apk.length);
  }

  @Test
  public void updateInNotificationStyleOnWifiEnqueuesDownloadManagerRequest() throws Exception {
    ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    manager.setUpdateOnlyWifi(true);
    manager.setUpdateUIStyle(UpdateStatus.STYLE_NOTIFICATION);
    showUpdateDialog(randomBytes(10)).findViewById(R.id.sz_update_id_ok).performClick();

    long id = activity.getSharedPreferences("downloadplato", Context.MODE_PRIVATE).getLong("plato", -1);
    DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloadManager).getRequest(id));
    assertEquals("http://127.0.0.1:" + server.getPort() + "/download/app.apk", request.getUri().toString());
    File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    assertEquals(Uri.fromFile(new File(downloads, "2.apk")), request.getDestination());
  }

  @Test
  public void updateWhenOnlyWifiIsAllowedAndNotOnWifiShowsToastAndDownloadsNothing() throws Exception {
    manager.setUpdateOnlyWifi(true);
    Dialog dialog = showUpdateDialog(randomBytes(10));
    dialog.findViewById(R.id.sz_update_id_ok).performClick();

    assertEquals(activity.getString(R.string.telmedex_update_onwifi), ShadowToast.getTextOfLatestToast());
    assertSame(dialog, ShadowDialog.getLatestDialog());
  }
}
