/*
 * Model for the module's entity that adds no fields of its own. Each constructor passes its
 * Record, ResultSet or JSON source to the BusinessEntityModel constructor.
 */
package com.welnovex.tbb.m12111adelay.model;

import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.quicksilver.base.model.BusinessEntityModel;

import java.sql.ResultSet;

import org.json.JSONObject;

public class m12111ADelayModel extends BusinessEntityModel {
    private static final long serialVersionUID = 1L;

    public m12111ADelayModel() {
    }

    public m12111ADelayModel(Record r) {
        super(r);
    }

    public m12111ADelayModel(ResultSet rs) {
        super(rs);
    }

    public m12111ADelayModel(JSONObject json) {
        super(json);
    }


}
