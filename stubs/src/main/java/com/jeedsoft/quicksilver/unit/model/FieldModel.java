// Stand-in for the platform's FieldModel: a row of TsField; the list width is in pixels.
package com.jeedsoft.quicksilver.unit.model;

import com.jeedsoft.quicksilver.base.model.EntityModel;

public class FieldModel extends EntityModel {
    private static final long serialVersionUID = 1L;

    public String getName() {
        return getString("FName");
    }

    public String getTitle() {
        return getString("FTitle");
    }

    public String getType() {
        return getString("FType");
    }

    public int getListWidth() {
        return (int) getDouble("FListWidth");
    }
}
