/*
 * Declares the service contract for the unit's model, adding ServiceLevel, which takes a service
 * context and JSON arguments and returns the computed data result.
 */
package com.welnovex.TBB.mServiceLevel.service;

import com.welnovex.TBB.mServiceLevel.model.mServiceLevelModel;
import com.jeedsoft.quicksilver.base.service.EntityService;
import com.jeedsoft.quicksilver.base.type.DataResult;
import com.jeedsoft.quicksilver.base.type.ServiceContext;

import org.json.JSONObject;

public interface mServiceLevelService extends EntityService<mServiceLevelModel>{
	DataResult ServiceLevel(ServiceContext serviceContext, JSONObject args);
}
