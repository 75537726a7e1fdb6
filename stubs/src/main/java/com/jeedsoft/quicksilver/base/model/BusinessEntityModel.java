// Stand-in for the platform's BusinessEntityModel; the stand-in adds nothing to EntityModel.
package com.jeedsoft.quicksilver.base.model;

import com.jeedsoft.common.advanced.db.dataset.Record;

import java.sql.ResultSet;

import org.json.JSONObject;

public class BusinessEntityModel extends EntityModel {
    private static final long serialVersionUID = 1L;

    public BusinessEntityModel() {
    }

    public BusinessEntityModel(Record r) {
        super(r);
    }

    public BusinessEntityModel(ResultSet rs) {
        super(rs);
    }

    public BusinessEntityModel(JSONObject json) {
        super(json);
    }
}
