// Stand-in for the platform's StringUtil.
package com.jeedsoft.common.basic.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * The first maxLength characters of s.
     */
    public static String trunc(String s, int maxLength) {
        return s == null || s.length() <= maxLength ? s : s.substring(0, maxLength);
    }
}
