/*
 * Exposes the service-level computation as an entity action, binding it to the unit's id and model
 * class and forwarding each request to the registered service.
 */
package com.welnovex.TBB.mServiceLevel.action.impl;

import com.welnovex.TBB.mServiceLevel.action.mServiceLevelAction;
import com.welnovex.TBB.mServiceLevel.mServiceLevelHome;
import com.welnovex.TBB.mServiceLevel.model.mServiceLevelModel;
import com.jeedsoft.quicksilver.base.action.impl.EntityActionImpl;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.DataResult;

import org.json.JSONObject;

public class mServiceLevelActionImpl extends EntityActionImpl<mServiceLevelModel> implements mServiceLevelAction{
	
	
	public mServiceLevelActionImpl()
	{
		super(mServiceLevelHome.UNIT_ID, mServiceLevelModel.class);
	}
	
	public DataResult doServiceLevel(ActionContext ac){
		JSONObject args = ac.getArguments();
		// The service is looked up from mServiceLevelHome on every call, so setService must have
		// run first; the service's result is returned unchanged.
		return mServiceLevelHome.getService().ServiceLevel(ac.getServiceContext(), args);
	}

	
}
