// Stand-in for the platform's DataResult: the JSON an action answers with.
package com.jeedsoft.quicksilver.base.type;

import org.json.JSONObject;

public class DataResult {
    private final JSONObject json = new JSONObject();

    public DataResult put(String key, Object value) {
        json.put(key, value);
        return this;
    }

    public void putAll(JSONObject values) {
        for (String key : values.keySet()) {
            json.put(key, values.get(key));
        }
    }

    public JSONObject getJson() {
        return json;
    }
}
