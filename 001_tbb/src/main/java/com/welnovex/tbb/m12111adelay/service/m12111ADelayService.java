/*
 * Declares the lookups the action layer uses to fetch a delay record or a TcKnowledge row as JSON,
 * or null when none is found.
 */
package com.welnovex.tbb.m12111adelay.service;

import com.welnovex.tbb.m12111adelay.model.m12111ADelayModel;
import com.jeedsoft.quicksilver.base.service.BusinessEntityService;
import com.jeedsoft.quicksilver.base.type.ServiceContext;

import java.util.UUID;

import org.json.JSONObject;

public interface m12111ADelayService extends BusinessEntityService<m12111ADelayModel> {
	//查询延期记录
	JSONObject getDelay(ServiceContext sc,String entityId);
	JSONObject getKnowledge(ServiceContext sc, UUID FId);
}
