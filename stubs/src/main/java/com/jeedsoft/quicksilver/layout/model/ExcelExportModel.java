// Stand-in for the platform's ExcelExportModel: one sheet's name, columns and rows.
package com.jeedsoft.quicksilver.layout.model;

import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.quicksilver.unit.model.FieldModel;

public class ExcelExportModel {
    private final String sheetName;
    private final FieldModel[] fields;
    private final Iterable<? extends Record> data;

    public ExcelExportModel(String sheetName, FieldModel[] fields, Iterable<? extends Record> data) {
        this.sheetName = sheetName;
        this.fields = fields;
        this.data = data;
    }

    public String getSheetName() {
        return sheetName;
    }

    public FieldModel[] getFields() {
        return fields;
    }

    public Iterable<? extends Record> getData() {
        return data;
    }
}
