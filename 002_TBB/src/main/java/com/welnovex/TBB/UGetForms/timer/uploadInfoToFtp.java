/*
 * Timer routine that reads day from its JSON configuration and passes it to the service's
 * getInformation on each run. If that throws, it requests the exception mail for a fixed UUID.
 * Unlike getCustomerInfo, it does not catch a failure in sending that mail, so that failure leaves
 * execute.
 */
package com.welnovex.TBB.UGetForms.timer;

import com.welnovex.TBB.UGetForms.UGetFormsHome;
import com.jeedsoft.common.basic.util.JsonUtil;
import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.jeedsoft.quicksilver.timer.type.TimerRoutine;

import java.util.UUID;

import org.json.JSONObject;

public class uploadInfoToFtp implements TimerRoutine {

    public int day;

    public uploadInfoToFtp(JSONObject jsonObject) {
        day = JsonUtil.getInt(jsonObject, "day");
    }

    @Override
    public void execute() {
        ServiceContext sc = ServiceContext.getDefaultInstance();
        try {
            UGetFormsHome.getService().getInformation(sc, day);
        } catch (Exception e) {
            //當有例外 發送e-mail
            UUID mailId = UUID.fromString("0ca0b23c-8478-b16b-7d00-1591adc5cb70");
            UGetFormsHome.getService().sendExceptionEmail(sc, String.valueOf(mailId));
        }
    }
}
