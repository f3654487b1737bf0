package com.telmedex.update.model;

import android.content.Context;

import com.a.a.a.a;

public class UpdateBase {
    public static String HOST = "https://update.example";
    public static String CHECK_URL = HOST + "/api/update/check";
    protected Context context;

    protected a httpClient = new a();

    public UpdateBase(Context context) {
        this.context = context;

    }
}
