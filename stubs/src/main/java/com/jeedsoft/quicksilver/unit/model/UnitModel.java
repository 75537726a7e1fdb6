// Stand-in for the platform's UnitModel: a row of TsUnit.
package com.jeedsoft.quicksilver.unit.model;

import com.jeedsoft.quicksilver.base.model.EntityModel;

public class UnitModel extends EntityModel {
    private static final long serialVersionUID = 1L;

    public String getCode() {
        return getString("FCode");
    }

    public String getName() {
        return getString("FName");
    }
}
