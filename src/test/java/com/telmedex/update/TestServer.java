package com.telmedex.update;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telmedex.update.model.UpdateBase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import updateserver.UpdateServer;

/** Starts the update-server stand-in with one APK, points the app at it, and runs the main looper. */
final class TestServer {
  static final String LOG = "修复了播放问题";

  static UpdateServer start(String packageName, int versionCode, byte[] apk) throws IOException {
    File file = new File(Files.createTempDirectory("telmedex").toFile(), "app.apk");
    file.deleteOnExit();
    Files.write(file.toPath(), apk);
    UpdateServer server = new UpdateServer(0, packageName, versionCode, "2.0", file, LOG);
    UpdateBase.CHECK_URL = "http://127.0.0.1:" + server.getPort() + "/api/update/check";
    return server;
  }

  static void idleUntil(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
