// Stand-in for the platform's ExcelUtil.
package com.jeedsoft.common.basic.util;

public class ExcelUtil {
    /**
     * Excel refuses \ / ? * [ ] and : in a sheet name.
     */
    public static String removeUnsupportedCharactersForSheetName(String name) {
        return name.replaceAll("[\\\\/?*\\[\\]:]", "");
    }
}
