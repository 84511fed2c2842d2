package com.brivivia.android.imlib.base.util;

import com.google.gson.Gson;

import java.util.List;

/**
 * Stores lists as JSON text (ImGroupCache reads them back with Gson).
 */
public class ListJsonConverter {

    public static String toJson(List<String> list) {
        return new Gson().toJson(list);
    }
}
