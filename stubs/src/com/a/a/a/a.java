// Stand-in for the client of the obfuscated async HTTP library com.a.a.a, which no registry serves:
// a GET with HttpURLConnection on a background thread, its result handed to the handler on the main
// looper: a 2xx body to a(String), an error status or an exception to a(Throwable, String).
package com.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public void a(final String url, final i params, final f handler) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        String body = null;
        Throwable error = null;
        try {
          HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + params).openConnection();
          int status = conn.getResponseCode();
          InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
          body = in == null ? "" : read(in);
          if (status / 100 != 2) {
            error = new IOException("HTTP " + status);
          }
        } catch (IOException e) {
          error = e;
        }
        final String content = body;
        final Throwable failure = error;
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            if (failure == null) {
              handler.a(content);
            } else {
              handler.a(failure, content);
            }
          }
        });
      }
    }).start();
  }

  private static String read(InputStream in) throws IOException {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      for (int n; (n = in.read(buf)) > 0; ) {
        out.write(buf, 0, n);
      }
      return out.toString("UTF-8");
    } finally {
      in.close();
    }
  }
}
