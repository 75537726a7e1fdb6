/*
 * Timer routine that calls the service's getCustomerInfo with the default context. If that throws,
 * it logs the error and asks the service to send the exception mail for a fixed UUID. A failure
 * while sending is only printed and logged, so no Exception leaves execute.
 */
package com.welnovex.TBB.UGetForms.timer;

import com.welnovex.TBB.UGetForms.UGetFormsHome;
import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.jeedsoft.quicksilver.timer.type.TimerRoutine;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Timer routine that runs the customer transfer and sends the exception mail when it throws.
 */
public class getCustomerInfo implements TimerRoutine {
    private static final Logger logger = LoggerFactory.getLogger(getCustomerInfo.class);

    @Override
    public void execute() {
        ServiceContext sc = ServiceContext.getDefaultInstance();
        try {
            UGetFormsHome.getService().getCustomerInfo(sc);
        } catch (Exception e) {
            //當有例外 發送e-mail
            UUID mailId = UUID.fromString("0ca0b23c-8478-b01f-fe04-15919d9086e0");
            logger.error("客戶轉檔失敗 ：" + e.toString());

            // The nested try stops a mail failure from escaping the catch block. The UUID is
            // turned back into a String because sendExceptionEmail takes one.
            try {
                UGetFormsHome.getService().sendExceptionEmail(sc, String.valueOf(mailId));
            } catch (Exception ex) {
                //發送mail失敗時 顯示錯誤
                ex.printStackTrace();
                logger.error("客戶轉檔郵件發送失敗 ：" + ex.toString());
            }
        }

    }
}
