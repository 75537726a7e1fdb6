// Stand-in for the platform's EmailTemplateHome: mail templates in TsEmailTemplate.
package com.welnovex.ecp.email;

import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;
import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.welnovex.ecp.email.model.EmailModel;

import java.util.UUID;

public class EmailTemplateHome {
    public static final UUID UNIT_ID = UUID.fromString("5a000000-0000-0000-0000-000000000006");
    private static final Service SERVICE = new Service();

    public static Service getService() {
        return SERVICE;
    }

    public static class Service {
        private final EntityDaoImpl<EmailModel> dao = new EntityDaoImpl<EmailModel>(UNIT_ID, EmailModel.class);

        /**
         * The template's subject, content and Cc; the stand-in fills in no fields of the entity.
         */
        public EmailModel generateEmail(ServiceContext sc, UUID templateId, UUID entityId) {
            return dao.getItem(sc.getDaoContext(), templateId);
        }
    }
}
