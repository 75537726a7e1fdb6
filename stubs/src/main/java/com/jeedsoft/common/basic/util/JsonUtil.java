// Stand-in for the platform's JsonUtil: reads that give null (or the default) for a missing key.
package com.jeedsoft.common.basic.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {
    public static Object get(JSONObject json, String key) {
        return json == null ? null : json.opt(key);
    }

    public static void put(JSONObject json, String key, Object value) {
        json.put(key, value);
    }

    public static String getString(JSONObject json, String key) {
        return getString(json, key, null);
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        Object value = get(json, key);
        return value == null || value == JSONObject.NULL ? defaultValue : value.toString();
    }

    public static UUID getUuid(JSONObject json, String key) {
        return getUuid(json, key, null);
    }

    public static UUID getUuid(JSONObject json, String key, UUID defaultValue) {
        String value = getString(json, key);
        return StringUtil.isEmpty(value) ? defaultValue : UUID.fromString(value);
    }

    /**
     * Throws when the key is missing.
     */
    public static int getInt(JSONObject json, String key) {
        return json.getInt(key);
    }

    public static int getInt(JSONObject json, String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    /**
     * Reads yyyy-MM-dd HH:mm:ss, the form Record.toJsonObject writes.
     */
    public static Date getDate(JSONObject json, String key) {
        String value = getString(json, key);
        try {
            return value == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value);
        } catch (ParseException e) {
            throw new IllegalArgumentException(key + ": " + value, e);
        }
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONObject getJsonObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    /**
     * Null when the key is missing; the flag is not used by the stand-in.
     */
    public static String[] getStringArray(JSONObject json, String key, boolean flag) {
        JSONArray array = getJsonArray(json, key);
        if (array == null) {
            return null;
        }
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.getString(i);
        }
        return values;
    }

    /**
     * The object under key, copied into a new instance of the given Map class.
     */
    public static <T extends Map<String, Object>> T getObject(JSONObject json, String key, Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            object.putAll(getJsonObject(json, key).toMap());
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
