// Stand-in for the platform's Cast: values to text, times as yyyy-MM-dd HH:mm:ss.
package com.jeedsoft.common.basic.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Cast {
    public static String toString(Object value) {
        if (value instanceof Date && !(value instanceof java.sql.Date)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
        }
        return value == null ? null : value.toString();
    }
}
