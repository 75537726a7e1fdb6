/*
 * Defines the unit's entity model, which adds no fields and passes an empty state, a database
 * record, a result-set row or a JSON object to the framework base constructors.
 */
package com.welnovex.TBB.mServiceLevel.model;

import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.quicksilver.base.model.EntityModel;

import java.sql.ResultSet;

import org.json.JSONObject;

public class mServiceLevelModel extends EntityModel{
	private static final long serialVersionUID = 1L;
	
	public mServiceLevelModel(){
		super();
	}
	
	public mServiceLevelModel(Record record) {
        super(record);
    }
	public mServiceLevelModel(ResultSet rs) {
        super(rs);
    }
	public mServiceLevelModel(JSONObject jso) {
        super(jso);
    }
	
}
