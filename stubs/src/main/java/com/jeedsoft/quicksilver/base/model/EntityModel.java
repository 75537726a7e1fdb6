// Stand-in for the platform's EntityModel: a Record of one unit's row.
package com.jeedsoft.quicksilver.base.model;

import com.jeedsoft.common.advanced.db.dataset.Record;

import java.sql.ResultSet;
import java.util.UUID;

import org.json.JSONObject;

public class EntityModel extends Record {
    private static final long serialVersionUID = 1L;

    public EntityModel() {
    }

    public EntityModel(Record r) {
        super(r);
    }

    public EntityModel(ResultSet rs) {
        super(rs);
    }

    public EntityModel(JSONObject json) {
        super(json.toMap());
    }

    public UUID getId() {
        return getUuid("FId");
    }
}
