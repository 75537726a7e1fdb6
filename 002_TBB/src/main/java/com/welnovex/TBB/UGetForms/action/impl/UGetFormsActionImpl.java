/*
 * Turns client requests into calls on the unit's DAO and service, reached through UGetFormsHome,
 * so both must be registered there first. doSave reuses the inherited save, then reads the first
 * submitted row and, when its apply way is "3", asks the service to e-mail it with the saved
 * record's id. Lookup handlers wrap DAO, parameter or document results in a DataResult;
 * setSerialNo and getInfoToText only trigger work and return null.
 */
package com.welnovex.TBB.UGetForms.action.impl;

import com.welnovex.TBB.UGetForms.UGetFormsHome;
import com.welnovex.TBB.UGetForms.action.UGetFormsAction;
import com.welnovex.TBB.UGetForms.model.UGetFormsModel;
import com.welnovex.ecp.document.DocumentHome;
import com.welnovex.ecp.document.model.DocumentModel;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.common.basic.util.JsonUtil;
import com.jeedsoft.quicksilver.base.action.impl.EntityActionImpl;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.DaoContext;
import com.jeedsoft.quicksilver.base.type.DataResult;
import com.jeedsoft.quicksilver.parameter.ParameterHome;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class UGetFormsActionImpl extends EntityActionImpl<UGetFormsModel> implements UGetFormsAction {
	public UGetFormsActionImpl() {
		super(UGetFormsHome.UNIT_ID, UGetFormsModel.class);
	}

	@Override
	public DataResult doSave(ActionContext ac) {
		// The inherited save writes the records first, so the e-mail step below can reference the
		// id it produced.
		DataResult dataResult = super.save(ac);
		JSONObject jsonn = dataResult.getJson();
		UUID[] entityIds = (UUID[]) JsonUtil.get(jsonn, "entityIds");
		//-----------寄送
		//1.取得U_ApplyWay
		JSONObject args = ac.getArguments();
		JSONArray jsonArr = JsonUtil.getJsonArray(args, "data");
		// Only the first element of the submitted data array is inspected, even if several rows
		// were saved.
		JSONObject json = JsonUtil.getJsonObject(jsonArr, 0);
		String U_ApplyWay=JsonUtil.getString(json, "U_ApplyWay");
		//2.選E-mail寄送執行，doSendEmail
		if(U_ApplyWay.equals("3"))
		{
			// When several rows are saved, only the first saved id is passed to the service.
			UGetFormsHome.getService().doSendEmail(ac.getServiceContext(),json,entityIds[0]);
		}
		DataResult dr = new DataResult();
		// The response carries just that first id as a string, not the full array.
		dr.put("entityIds", entityIds[0].toString());
		return dr;
	}

	@Override
	public DataResult doGetCustID(ActionContext ac) {
		JSONObject args = ac.getArguments();

		UUID fContactId = JsonUtil.getUuid(args, "fContactId");
		DataResult dr = new DataResult();
		String fCustID = UGetFormsHome.getDao().doGetCustID(ac.getDaoContext(), fContactId);
		dr.put("fCustID", fCustID);
		return dr;
	}

	@Override
	public DataResult doGetFileType(ActionContext ac) {
		DataResult dr = new DataResult();
		String fFileType = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "FFileType");
		// A value such as "pdf,doc" yields ["pdf","doc"]; both the raw string and the split array
		// go back to the client.
		String[] fFileTypeArray = fFileType.split(",");
		dr.put("fFileTypeArray", fFileTypeArray);
		dr.put("fFileType", fFileType);
		return dr;
	}

	@Override
	public DataResult doGetApplyForm(ActionContext ac) {
		String[] select = new String[] { "FId", "FName" };
		String where = "FDocumentCatalogNames=?";
		String[] order = new String[] { "FDocumentCatalogNames desc" };
		// Documents are matched by exact equality on the catalog-name column, so this text must
		// match the stored value exactly.
		String name = "索取各項表格(含申請書)";

		JSONArray array = new JSONArray();
		DataSet<DocumentModel> datas = DocumentHome.getService().getItems(ac.getServiceContext(),
				select, where, order, new Object[] { name });
		for (DocumentModel data : datas) {
			JSONObject json = new JSONObject();
			JsonUtil.put(json, "FId", data.getUuid("FId"));
			JsonUtil.put(json, "FName", data.getString("FName"));
			array.put(json);
		}
		DataResult dr = new DataResult();
		return dr.put("data", array);
	}

	@Override
	public DataResult setSerialNo(ActionContext ac) {
		JSONObject args = ac.getArguments();
		String fTableName = JsonUtil.getString(args, "fTableName");
		UUID fId = JsonUtil.getUuid(args, "fId");
		String fSerialNo = JsonUtil.getString(args, "fSerialNo");
		// The DAO checks both names before building SQL and rejects anything that is not a plain
		// identifier.
		UGetFormsHome.getDao().setSerialNo(ac.getDaoContext(), fId, fTableName, fSerialNo);
		return null;
	}

	@Override
	public DataResult getInfoToText(ActionContext ac) {
		UGetFormsHome.getService().getInfoToText(ac.getServiceContext());
		return null;
	}

	@Override
	public DataResult getTrackUnitJson(ActionContext ac) {
	    JSONObject args = ac.getArguments();
	    UUID trackId = JsonUtil.getUuid(args, "entityId");
	    // The service result is returned as is, so its contents decide what the client receives.
	    return UGetFormsHome.getService().getTrackUnitJson(ac.getServiceContext(),trackId);
	}

}
