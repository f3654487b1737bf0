/*
 * Holds the fields of an update-check reply; parseJson fills them from a JSONObject, and toString
 * prints them for logging.
 */
package com.telmedex.update.model.bean;

import org.json.JSONObject;

public class CheckBean {
    public String updateUrl;
    public String updateLog;
    public String versionCode;
    public String versionName;
    public String newMd5;
    public String path;
    public int targetSize;
    public int succeed;
    public String timeUsage;

    public void parseJson(JSONObject json) {
        // A null object leaves every field as it was.
        if (json != null) {
            // optString and optInt do not throw on a missing key but yield an empty string or 0,
            // so a reply without succeed reads as 0 and CheckCallback treats it as a failure.
            updateUrl = json.optString("update");
            updateLog = json.optString("update_log");
            versionCode = json.optString("version");
            versionName = json.optString("versionName");
            newMd5 = json.optString("new_md5");
            path = json.optString("path");
            targetSize = json.optInt("target_size");
            succeed = json.optInt("succeed");
            timeUsage = json.optString("time_usage");
        }
    }

    @Override
    public String toString() {
        // Labels use the JSON key names, not the field names; for example, versionCode prints as
        // version.
        return "CheckBean{" +
                "update='" + updateUrl + '\'' +
                ", update_log='" + updateLog + '\'' +
                ", version='" + versionCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", new_md5='" + newMd5 + '\'' +
                ", path='" + path + '\'' +
                ", target_size=" + targetSize +
                ", succeed=" + succeed +
                ", time_usage='" + timeUsage + '\'' +
                '}';
    }
}
