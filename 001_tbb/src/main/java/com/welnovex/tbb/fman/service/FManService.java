/*
 * Service contract between FManActionImpl and the DAO: four methods take the request JSON and
 * getData takes a UUID; the two void methods write rows, and the others return a found row as
 * JSON.
 */
package com.welnovex.tbb.fman.service;

import com.welnovex.tbb.fman.model.FManModel;
import com.jeedsoft.quicksilver.base.service.EntityService;
import com.jeedsoft.quicksilver.base.type.ServiceContext;

import java.util.UUID;

import org.json.JSONObject;

public interface FManService extends EntityService<FManModel> {
	JSONObject getEntity(ServiceContext sc,JSONObject data);
	void getAddEntity(ServiceContext sc,JSONObject data);
	JSONObject getItemCount(ServiceContext sc,JSONObject data);
    JSONObject getData(ServiceContext sc, UUID entityId);
    void getInsertEntity(ServiceContext sc, JSONObject data);
}
