// Stand-in for the response handler base of the obfuscated async HTTP library com.a.a.a, which no
// registry serves: a(String) gets a successful body, a(Throwable, String) a failure; both do nothing.
package com.a.a.a;

public class f {
  public void a(String content) {
  }

  public void a(Throwable error, String content) {
  }
}
