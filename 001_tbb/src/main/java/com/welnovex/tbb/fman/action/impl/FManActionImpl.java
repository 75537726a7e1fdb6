/*
 * Turns action calls into service calls: each method takes the ServiceContext and argument JSON
 * from the ActionContext, delegates to the service held by FManHome, and wraps any returned JSON
 * in a DataResult.
 */
package com.welnovex.tbb.fman.action.impl;

import com.welnovex.tbb.fman.FManHome;
import com.welnovex.tbb.fman.action.FManAction;
import com.welnovex.tbb.fman.model.FManModel;
import com.jeedsoft.common.basic.util.JsonUtil;
import com.jeedsoft.quicksilver.base.action.impl.EntityActionImpl;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.DataResult;

import java.util.UUID;

import org.json.JSONObject;

public class FManActionImpl extends EntityActionImpl<FManModel> implements FManAction {
	
	public FManActionImpl() {
		super(FManHome.UNIT_ID, FManModel.class);
		
	}
	/**
	 * Delegates to getInsertEntity, which stores the FEditId and FId pair from args; returns null,
	 * so the caller receives no DataResult.
	 */
	@Override
	public DataResult insert(ActionContext ac) {
		FManHome.getService().getInsertEntity(ac.getServiceContext(), ac.getArguments());
		return null;
	}
	/**
	 * The json entry is null when no row matches the user and notice filter.
	 */
	@Override
	public DataResult queryValue(ActionContext ac) {		
		JSONObject entityJson = FManHome.getService().getEntity(ac.getServiceContext(), ac.getArguments());
		DataResult result = new DataResult();
		result.put("json", entityJson);
		return result;
	}
	@Override
	public DataResult queryCount(ActionContext ac) {
		JSONObject count = FManHome.getService().getItemCount(ac.getServiceContext(), ac.getArguments());
		System.out.print("count\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02b2\ufffdN\u05b5\ufffd\ufffd\n"+count+"\n");
		DataResult result = new DataResult();
		result.put("count", count);
		return result;
	}
	@Override
	public DataResult query(ActionContext ac) {
		JSONObject args = ac.getArguments();
		// A missing FId key yields a null id, which is then passed unchanged to the by-id query.
		UUID entityId = JsonUtil.getUuid(args, "FId", null);
		JSONObject entityJson = FManHome.getService().getData(ac.getServiceContext(), entityId);
		DataResult result = new DataResult();
		result.put("json", entityJson);
		return result;
	}
	/**
	 * Delegates to getAddEntity, which stores F_PFuser and F_Satisfy; also returns null.
	 */
	@Override
	public DataResult inserts(ActionContext ac) {
		FManHome.getService().getAddEntity(ac.getServiceContext(), ac.getArguments());
		return null;
	}

}
