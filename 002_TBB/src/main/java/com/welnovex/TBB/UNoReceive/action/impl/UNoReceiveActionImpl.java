/*
 * Action implementation for the UNoReceive unit, bound to its unit id and model class. exportList
 * picks one of three outputs from the request arguments. When format is "sql", it returns SQL text
 * from the export service. Otherwise it returns an .xlsx built by ExAndImportUtil, using the given
 * fieldNames or, when those are absent, the list named by listId. Every result is named after the
 * unit's code, for example code X gives X.sql or X.xlsx.
 */
package com.welnovex.TBB.UNoReceive.action.impl;

import com.welnovex.TBB.UNoReceive.UNoReceiveHome;
import com.welnovex.TBB.UNoReceive.action.UNoReceiveAction;
import com.welnovex.TBB.UNoReceive.model.UNoReceiveModel;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.common.basic.util.JsonUtil;
import com.jeedsoft.quicksilver.base.action.impl.BusinessEntityActionImpl;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.DaoContext;
import com.jeedsoft.quicksilver.base.type.FileResult;
import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.jeedsoft.quicksilver.layout.ExportHome;
import com.jeedsoft.quicksilver.unit.UnitHome;
import com.jeedsoft.quicksilver.unit.model.UnitModel;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

public class UNoReceiveActionImpl extends BusinessEntityActionImpl<UNoReceiveModel> implements UNoReceiveAction {

    public UNoReceiveActionImpl() {
        super(UNoReceiveHome.UNIT_ID, UNoReceiveModel.class);
    }

    // 匯出至 Excel 或 SQL
    @Override
    public FileResult exportList(ActionContext actionContext) {
        ServiceContext serviceContext = actionContext.getServiceContext();
        DaoContext daoContext = actionContext.getDaoContext();
        JSONObject arguments = actionContext.getArguments();
        UUID unitId = UNoReceiveHome.UNIT_ID;

        // format defaults to null, so any value other than "sql", including a missing one, leads
        // to an Excel export.
        String format = JsonUtil.getString(arguments, "format", null);
        String[] fieldNames = JsonUtil.getStringArray(arguments, "fieldNames", false);
        // The same data set from getListDataSet feeds whichever export is chosen.
        DataSet<UNoReceiveModel> dataSet = getListDataSet(actionContext);
        UnitModel unitModel = UnitHome.getDao().getItem(daoContext, unitId);
        File file;
        String sqlContent;
        if ("sql".equals(format)) {
            sqlContent = ExportHome.getService().getSqlText(serviceContext, unitId, dataSet);
            return new FileResult(unitModel.getCode() + ".sql", sqlContent);
        }
        // fieldNames take precedence: listId is read only when no field names were given.
        if (fieldNames != null) {
            file = new ExAndImportUtil().getExcelFile(serviceContext, getUnitId(), fieldNames, dataSet);
            return new FileResult(unitModel.getCode() + ".xlsx", file);
        }
        UUID listId = JsonUtil.getUuid(arguments, "listId");
        file = new ExAndImportUtil().getExcelFile(serviceContext, listId, dataSet);
        return new FileResult(unitModel.getCode() + ".xlsx", file);
    }

}
