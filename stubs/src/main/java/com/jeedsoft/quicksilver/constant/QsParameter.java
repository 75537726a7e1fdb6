// Stand-in for the platform's QsParameter: the system parameters it names.
package com.jeedsoft.quicksilver.constant;

import com.jeedsoft.quicksilver.base.type.DaoContext;
import com.jeedsoft.quicksilver.parameter.ParameterHome;

public class QsParameter {
    public static int getExcelMaxExportCount() {
        return Integer.parseInt(ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "ExcelMaxExportCount"));
    }
}
