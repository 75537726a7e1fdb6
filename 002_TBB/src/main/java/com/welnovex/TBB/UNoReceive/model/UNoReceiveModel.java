package com.welnovex.TBB.UNoReceive.model;

import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.quicksilver.base.model.BusinessEntityModel;

import java.sql.ResultSet;

import org.json.JSONObject;

/**
 *未处理订单查询页面
 */
public class UNoReceiveModel extends BusinessEntityModel {
	/**
	 * Generated serial version UID. 
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructor.
	 */
	public UNoReceiveModel() {
		
	}
	
	/**
	 * Constructor.
	 * @param record
	 */
	public UNoReceiveModel(Record record) {
		// Adds no fields of its own: every constructor hands its source straight to
		// BusinessEntityModel, so a new field needs handling in all three.
		super(record);
	}
	
	/**
	 * Constructor.
	 * @param resultSet
	 */
	public UNoReceiveModel(ResultSet resultSet) {
		super(resultSet);
	}
	
	/**
	 * Constructor.
	 * @param jsonObject
	 */
	public UNoReceiveModel(JSONObject jsonObject) {
		super(jsonObject);
	}
}
