/*
 * Row type for the TBBFMan entity; each constructor forwards to EntityModel, so a model can start
 * empty or be built from a Record, ResultSet or JSONObject.
 */
package com.welnovex.tbb.fman.model;

import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.quicksilver.base.model.EntityModel;

import java.sql.ResultSet;

import org.json.JSONObject;

public class FManModel extends EntityModel {
	public FManModel() {
		super();
	}
    
	public FManModel(Record r) {
		super(r);
	}
	
	public FManModel(ResultSet rs) {
		super(rs);
	}
	
	public FManModel(JSONObject json) {
		super(json);
	}
    
	
	private static final long serialVersionUID = 1L;

}
