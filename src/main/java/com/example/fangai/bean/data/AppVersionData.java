/*
 * Holds the server's newest version as plain strings; with no setters or constructor, only a
 * reflective deserialiser such as Gson can fill the fields.
 */
package com.example.fangai.bean.data;

/**
 * The newest app version on the server.
 */
public class AppVersionData {
    private String versionCode;
    private String versionName;
    private String downloadUrl;
    private String versionDesc;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersionDesc() {
        return versionDesc;
    }
}
