// Stand-in for the platform's EmailModel: a mail made from a row of TsEmailTemplate.
package com.welnovex.ecp.email.model;

import com.jeedsoft.quicksilver.base.model.EntityModel;

public class EmailModel extends EntityModel {
    private static final long serialVersionUID = 1L;

    public String getSubject() {
        return getString("FSubject");
    }

    public String getContent() {
        return getString("FContent");
    }

    public String getCc() {
        return getString("FCc");
    }
}
