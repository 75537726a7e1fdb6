/*
 * Turns DAO results into JSON for the action layer. getDelay returns the first TBBm12111Delay row
 * matched on F_tbb. getKnowledge returns one TcKnowledge row with every value converted to a
 * string. Both return null when the result has no entries.
 */
package com.welnovex.tbb.m12111adelay.service.impl;

import com.welnovex.tbb.m12111adelay.m12111ADelayHome;
import com.welnovex.tbb.m12111adelay.model.m12111ADelayModel;
import com.welnovex.tbb.m12111adelay.service.m12111ADelayService;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.common.basic.util.Cast;
import com.jeedsoft.common.basic.util.JsonUtil;
import com.jeedsoft.quicksilver.base.service.impl.BusinessEntityServiceImpl;
import com.jeedsoft.quicksilver.base.type.ServiceContext;

import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class m12111ADelayServiceImpl extends BusinessEntityServiceImpl<m12111ADelayModel> implements m12111ADelayService {
    public m12111ADelayServiceImpl() {
        super(m12111ADelayHome.UNIT_ID, m12111ADelayModel.class);
    }

	@Override
	public JSONObject getDelay(ServiceContext sc,String entityId) {
		DataSet<m12111ADelayModel> de = m12111ADelayHome.getDao().queryDelay(sc.getDaoContext(),entityId);
		// An empty set gives null. When several rows match, only index 0 is used, so the query's
		// row order decides which one is returned.
		if (de.size() == 0) {
            return null;
       }else {
		return de.get(0).toJsonObject();
		}
	}
	@Override
	public JSONObject getKnowledge(ServiceContext sc, UUID FId) {
		Record de = m12111ADelayHome.getDao().queryKnowledge(sc.getDaoContext(),FId);
		// A record with no columns gives null instead of an empty object.
		if (de.size() == 0) {
            return null;
       }else {
    	   JSONObject jsonObject = new JSONObject();
    	   Set<String> keys = de.keySet();
    	   for(String key : keys){
           	Object value = de.get(key);
           	// Each column is stored under its own name as its string form, so numeric and date
           	// values reach the client as text.
           	JsonUtil.put(jsonObject, key, Cast.toString(value));
           }
		return jsonObject;
		}
	}
}
