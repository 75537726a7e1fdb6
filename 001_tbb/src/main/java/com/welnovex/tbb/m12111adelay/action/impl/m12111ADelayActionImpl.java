/*
 * Handles requests by reading named values from the action context's JSON arguments and passing
 * them to the DAO or service held in m12111ADelayHome. The outcome is wrapped in a DataResult
 * under a fixed key. query and querys go through the service, which turns rows into JSON. Status
 * changes, numbering, counts and role checks call the DAO directly. The home's static dao and
 * service must be set before any handler runs, because every handler fetches them from there on
 * each call.
 */
package com.welnovex.tbb.m12111adelay.action.impl;

import com.welnovex.tbb.m12111adelay.action.m12111ADelayAction;
import com.welnovex.tbb.m12111adelay.m12111ADelayHome;
import com.welnovex.tbb.m12111adelay.model.m12111ADelayModel;
import com.jeedsoft.common.basic.util.JsonUtil;
import com.jeedsoft.quicksilver.base.action.impl.BusinessEntityActionImpl;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.DataResult;

import java.util.UUID;

import org.json.JSONObject;

public class m12111ADelayActionImpl extends BusinessEntityActionImpl<m12111ADelayModel> implements m12111ADelayAction {
    public m12111ADelayActionImpl() {
        // Uses the same unit id and model class that the DAO and service pass to their base
        // classes, so all three layers work on one business unit.
        super(m12111ADelayHome.UNIT_ID, m12111ADelayModel.class);
    }
    @Override
    public DataResult updateFStatus(ActionContext ac) {
    	 // Each argument defaults to null when absent. A null or non-identifier table name makes
    	 // the DAO return 0 without running any SQL, so "json" then holds 0.
    	 JSONObject args = ac.getArguments();
         String table = JsonUtil.getString(args, "table",null);
         UUID entityId = JsonUtil.getUuid(args, "FId",null);
         String FStatus = JsonUtil.getString(args, "FStatus",null);
        int rows = m12111ADelayHome.getDao().updateFStatus(table, entityId, FStatus);
        DataResult result = new DataResult();
        System.out.println(rows);
		// Holds the affected row count; for example, one row with a matching FId gives 1.
		result.put("json", rows);
        return result;
    }
    //判断用户是否属于指定角色
    @Override
    public DataResult selectRole(ActionContext ac) {
    	 JSONObject args = ac.getArguments();
         UUID userId = JsonUtil.getUuid(args, "userId",null);
        int inRole = m12111ADelayHome.getDao().selectRole(userId);
        DataResult result = new DataResult();
		// Holds 0 or 1, because the DAO counts a distinct user id at most once.
		result.put("select", inRole);
        return result;
    }
    //查询延期记录
    @Override
    public DataResult query(ActionContext ac) {
        JSONObject args = ac.getArguments();
        String entityId = JsonUtil.getString(args, "FId",null);
        // FId is read as a string and matched against F_tbb in TBBm12111Delay; "json" is null when
        // no row matches.
        JSONObject entityJson = m12111ADelayHome.getService().getDelay(ac.getServiceContext(), entityId);

        DataResult result = new DataResult();
		result.put("json", entityJson);

        return result;
    }
    @Override
    public DataResult querys(ActionContext ac) {
    	 JSONObject args = ac.getArguments();
         UUID FId = JsonUtil.getUuid(args, "FId",null);
         // "json" is null when the service finds no TcKnowledge row for this FId.
         JSONObject entityJson = m12111ADelayHome.getService().getKnowledge(ac.getServiceContext(), FId);

         DataResult result = new DataResult();
 		result.put("json", entityJson);
         return result;
    }
    @Override
    public DataResult update(ActionContext ac) {
    	JSONObject args = ac.getArguments();
        String IDNumber = JsonUtil.getString(args, "IDNumber",null);
        String FId = JsonUtil.getString(args, "FId",null);
        // The affected row count is dropped and the handler returns null, so the caller gets no
        // result object.
        m12111ADelayHome.getDao().update(IDNumber,FId);
    	return null;
    }
    //发布当天条数
    @Override
    public DataResult count(ActionContext ac) {
    	JSONObject args = ac.getArguments();
        String Time = JsonUtil.getString(args, "Time",null);
       int count = m12111ADelayHome.getDao().count(Time);
       DataResult result = new DataResult();
   	   // Counts TcKnowledge rows whose F_Publish equals Time exactly, so Time must use the stored
   	   // format.
   	   result.put("count", count);
   	    return result;
    }
    //最高编号
    @Override
    public DataResult max(ActionContext ac) {
    	JSONObject args = ac.getArguments();
        String Time = JsonUtil.getString(args, "Time",null);
        // Holds the largest F_IDNumber among rows published at Time, or whatever the executor
        // returns when none match.
        String max = m12111ADelayHome.getDao().max(Time);
      DataResult result = new DataResult();
   	   result.put("max", max);
   	    return result;
    }
    //取消编号
    @Override
    public DataResult clean(ActionContext ac) {
    	JSONObject args = ac.getArguments();
        String FId = JsonUtil.getString(args, "FId",null);
        // Clears both F_Publish and F_IDNumber on the row, and the handler returns null.
        m12111ADelayHome.getDao().clean(FId);
    	return null;
    }
    @Override
    public DataResult select(ActionContext ac) {
        JSONObject args = ac.getArguments();
        String userId = JsonUtil.getString(args, "userId",null);
       int isAdmin = m12111ADelayHome.getDao().select(userId);
       DataResult result = new DataResult();
   		// Holds 0 or 1 from the admin-role check, which uses a different role list from
   		// selectRole.
   		result.put("select", isAdmin);
   	    return result;
    }
}
