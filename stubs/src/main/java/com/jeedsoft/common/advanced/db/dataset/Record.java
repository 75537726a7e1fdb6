// Stand-in for the platform's Record: one row, column label to value.
package com.jeedsoft.common.advanced.db.dataset;

import com.jeedsoft.common.basic.util.Cast;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class Record extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public Record() {
    }

    public Record(Map<String, Object> values) {
        super(values);
    }

    /**
     * Reads the current row of the result set.
     */
    public Record(ResultSet rs) {
        try {
            ResultSetMetaData md = rs.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                put(md.getColumnLabel(i), rs.getObject(i));
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String name) {
        return Cast.toString(get(name));
    }

    public UUID getUuid(String name) {
        String value = getString(name);
        return value == null || value.isEmpty() ? null : UUID.fromString(value);
    }

    public double getDouble(String name) {
        Object value = get(name);
        return value == null ? 0 : Double.parseDouble(value.toString());
    }

    /**
     * Null values are left out; times are written as yyyy-MM-dd HH:mm:ss.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> e : entrySet()) {
            Object value = e.getValue();
            json.put(e.getKey(), value instanceof Date ? Cast.toString(value) : value);
        }
        return json;
    }
}
