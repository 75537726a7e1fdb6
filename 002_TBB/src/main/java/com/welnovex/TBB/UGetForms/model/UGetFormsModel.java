/*
 * Entity model for the UGetForms unit; each constructor only hands a Record, ResultSet or
 * JSONObject to EntityModel, adding no fields or logic of its own.
 */
package com.welnovex.TBB.UGetForms.model;

import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.quicksilver.base.model.EntityModel;

import java.sql.ResultSet;

import org.json.JSONObject;

public class UGetFormsModel extends EntityModel {

	private static final long serialVersionUID = 1L;

	public UGetFormsModel() {
	}

	public UGetFormsModel(Record record) {
		super(record);
	}

	public UGetFormsModel(ResultSet resultSet) {
		super(resultSet);
	}

	public UGetFormsModel(JSONObject jsonObject) {
		super(jsonObject);
	}
}
