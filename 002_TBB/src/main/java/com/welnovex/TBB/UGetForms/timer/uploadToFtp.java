/*
 * Timer routine that calls the service's getInfoToText with the default context on each run,
 * without catching anything it throws.
 */
package com.welnovex.TBB.UGetForms.timer;

import com.welnovex.TBB.UGetForms.UGetFormsHome;
import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.jeedsoft.quicksilver.timer.type.TimerRoutine;

public class uploadToFtp implements TimerRoutine {

    //執行
    public void execute() {
        ServiceContext sc = ServiceContext.getDefaultInstance();
        UGetFormsHome.getService().getInfoToText(sc);
    }
}
