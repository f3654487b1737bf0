// Stand-in for the request parameters of the obfuscated async HTTP library com.a.a.a, which no
// registry serves: the parameters in the order they were added; toString() is the URL-encoded query.
package com.a.a.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class i {
  private final Map<String, String> params = new LinkedHashMap<>();

  public void a(String key, String value) {
    params.put(key, value);
  }

  @Override
  public String toString() {
    StringBuilder query = new StringBuilder();
    try {
      for (Map.Entry<String, String> param : params.entrySet()) {
        if (query.length() > 0) {
          query.append('&');
        }
        query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
      }
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
    return query.toString();
  }
}
