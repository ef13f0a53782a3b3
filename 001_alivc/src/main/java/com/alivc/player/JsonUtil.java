package com.alivc.player;

import org.json.JSONObject;

public class JsonUtil {

    private JsonUtil() {

    }

    /**
     * Returns null when the key is missing or null.
     */
    public static String getString(JSONObject jsonObject, String key) {
        return jsonObject.isNull(key) ? null : jsonObject.optString(key);
    }

    /**
     * Returns 0 when the key is missing or not a number.
     */
    public static int getInt(JSONObject jsonObject, String key) {
        return jsonObject.optInt(key);
    }
}
