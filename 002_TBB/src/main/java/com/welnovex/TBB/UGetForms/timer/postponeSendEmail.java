/*
 * Timer routine that reads tableName and num once, from its JSON configuration at construction.
 * Each execute passes them unchanged, with the default context, to the service's
 * postponeSendEmail.
 */
package com.welnovex.TBB.UGetForms.timer;

import com.welnovex.TBB.UGetForms.UGetFormsHome;
import com.jeedsoft.common.basic.util.JsonUtil;
import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.jeedsoft.quicksilver.timer.type.TimerRoutine;

import org.json.JSONObject;

//延遲發送Email
public class postponeSendEmail implements TimerRoutine {

    private String tableName;

    private int num;

    //參數
    public postponeSendEmail(JSONObject jsonObject) {
        // The third arguments, "" and 0, are the defaults handed to JsonUtil for these keys.
        tableName = JsonUtil.getString(jsonObject, "tableName", "");
        num = JsonUtil.getInt(jsonObject, "num", 0);
    }

    @Override
    public void execute() {
        ServiceContext sc = ServiceContext.getDefaultInstance();
        // num is the number of working days to look back.
        UGetFormsHome.getService().postponeSendEmail(sc, tableName, num);
    }
}
