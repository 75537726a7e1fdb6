// Stand-in for the platform's BoxUtil: how a field's box is written to Excel; number and percent
// fields are numeric cells, every other field text.
package com.jeedsoft.quicksilver.layout.service.impl.box;

import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.jeedsoft.quicksilver.unit.model.FieldModel;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Workbook;

public class BoxUtil {
    public static int getExcelCellType(ServiceContext sc, FieldModel field) {
        String type = field.getType();
        return "InputBox-Number".equals(type) || "InputBox-Percent".equals(type) ? Cell.CELL_TYPE_NUMERIC : Cell.CELL_TYPE_STRING;
    }

    public static CellStyle getExcelCellStyle(ServiceContext sc, FieldModel field, Workbook workbook) {
        CellStyle style = workbook.createCellStyle();
        if ("InputBox-Percent".equals(field.getType())) {
            style.setDataFormat(workbook.createDataFormat().getFormat("0%"));
        }
        return style;
    }

    public static String getExcelCellText(ServiceContext sc, FieldModel field, Record record) {
        return record.getString(field.getName());
    }
}
