// Stand-in for the platform's DateUtil.
package com.welnovex.ecp.common.util;

import java.util.Date;

public class DateUtil {
    public static Date getCurrentDate() {
        return new Date();
    }
}
