// Stand-in for the platform's QsPrivilege: the privilege names it holds.
package com.jeedsoft.quicksilver.constant;

public class QsPrivilege {
    public static final String EXCEL_EXPORT = "ExcelExport";
}
