package com.telmedex.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.telmedex.tv.MainActivity;
import com.telmedex.tv.R;
import com.telmedex.update.model.UpdateStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
  private UpdateServer server;

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void startShowsUpdateDialogWithServerLogWhenNewerVersionIsPublished() throws Exception {
    server = TestServer.start("com.telmedex.tv", 2, new byte[] {1, 2, 3});
    Robolectric.buildActivity(MainActivity.class).setup();

    TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(TestServer.LOG, ((TextView) dialog.findViewById(R.id.sz_update_content)).getText().toString());
  }

  @Test
  public void checkReturnsNoWithoutDialogWhenServerVersionIsNotHigher() throws Exception {
    server = TestServer.start("com.telmedex.tv", 1, new byte[] {1, 2, 3});
    UpdateManager manager = new UpdateManager(RuntimeEnvironment.getApplication());
    List<Integer> codes = new ArrayList<>();
    manager.setSzUpdateListener(codes::add);
    manager.getServiceCode();

    TestServer.idleUntil(() -> !codes.isEmpty());
    assertEquals(List.of(UpdateStatus.NO), codes);
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void refusedCheckShowsErrorToast() throws Exception {
    server = TestServer.start("com.other.app", 2, new byte[] {1, 2, 3});
    Robolectric.buildActivity(MainActivity.class).setup();

    TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    Application app = RuntimeEnvironment.getApplication();
    assertEquals(app.getString(R.string.telmedex_update_err), ShadowToast.getTextOfLatestToast());
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void failedCheckShowsErrorToast() throws Exception {
    server = TestServer.start("com.telmedex.tv", 2, new byte[] {1, 2, 3});
    server.stop();
    Robolectric.buildActivity(MainActivity.class).setup();

    TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    Application app = RuntimeEnvironment.getApplication();
    assertEquals(app.getString(R.string.telmedex_update_err), ShadowToast.getTextOfLatestToast());
  }
}
