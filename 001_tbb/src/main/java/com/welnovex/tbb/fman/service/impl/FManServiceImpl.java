/*
 * Unpacks nested argument objects into plain strings, passes them with the DaoContext to the DAO
 * from FManHome, and turns the first returned row into JSON; the filter and by-id lookups return
 * null when no row is found.
 */
package com.welnovex.tbb.fman.service.impl;

import com.welnovex.tbb.fman.FManHome;
import com.welnovex.tbb.fman.model.FManModel;
import com.welnovex.tbb.fman.service.FManService;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.common.basic.util.JsonUtil;
import com.jeedsoft.quicksilver.base.service.impl.EntityServiceImpl;
import com.jeedsoft.quicksilver.base.type.ServiceContext;

import java.util.UUID;

import org.json.JSONObject;

public class FManServiceImpl extends EntityServiceImpl<FManModel> implements
		FManService {

	public FManServiceImpl() {
		super(FManHome.UNIT_ID, FManModel.class);
	}

	@Override
	public JSONObject getEntity(ServiceContext sc, JSONObject args) {
		// Expects args shaped like
		// {"select":{"userId":"u1","F_KnowOrNotice":"k","F_KnowOrNoticeId":"7"}}; when several
		// rows match, only the first is returned.
		JSONObject data = JsonUtil.getJsonObject(args, "select");
		String userId = JsonUtil.getString(data, "userId");
		String F_KnowOrNotice = JsonUtil.getString(data, "F_KnowOrNotice");
		String F_KnowOrNoticeId = JsonUtil.getString(data, "F_KnowOrNoticeId");
		DataSet<FManModel> ds = FManHome.getDao().queryItem(sc.getDaoContext(),
				userId, F_KnowOrNotice, F_KnowOrNoticeId);
		if (ds.size() == 0) {
			return null;
		}
		return ds.get(0).toJsonObject();
	}

	@Override
	public void getAddEntity(ServiceContext sc, JSONObject args) {
		// Reads F_PFuser and F_Satisfy from the nested args object and inserts them as a new row.
		JSONObject data = JsonUtil.getJsonObject(args, "args");
		String userId = JsonUtil.getString(data, "F_PFuser");
		String fSatisfy = JsonUtil.getString(data, "F_Satisfy");
		System.out.print("" + userId + "" + fSatisfy);
		FManHome.getDao().insert(sc.getDaoContext(), userId, fSatisfy);
	}

	@Override
	public JSONObject getItemCount(ServiceContext sc, JSONObject args) {
		// Filter values come from the nested selects object; F_Know1 is matched against
		// F_KnowOrNotice and F_Know2 against F_KnowOrNoticeId.
		JSONObject data = JsonUtil.getJsonObject(args, "selects");
		String F_Know1 = JsonUtil.getString(data, "F_Know1");
		String F_Know2 = JsonUtil.getString(data, "F_Know2");
		System.out.println(F_Know1 + "-" + F_Know2);
		DataSet<FManModel> count = FManHome.getDao().countItem(sc.getDaoContext(),
				F_Know1, F_Know2);
		System.out.print("" + count.get(0).toJsonObject() + "\n");
		// get(0) relies on the count query always returning its single row.
		return count.get(0).toJsonObject();
	}

	@Override
	public JSONObject getData(ServiceContext sc, UUID entityId) {
		DataSet<FManModel> de = FManHome.getDao().queryData(sc.getDaoContext(),
				entityId);
		if (de.size() == 0) {
			return null;
		}
		return de.get(0).toJsonObject();
	}

	@Override
	public void getInsertEntity(ServiceContext sc, JSONObject args) {
		// Reads FEditId and FId from the nested args object; the DAO stores them in the two notice
		// columns under a new row id.
		JSONObject data = JsonUtil.getJsonObject(args, "args");
		String FEditId = JsonUtil.getString(data, "FEditId");
		String FId = JsonUtil.getString(data, "FId");
		System.out.print("" + FEditId + "\n" + FId);
		FManHome.getDao().inserts(sc.getDaoContext(), FEditId, FId);
	}

}
