// Stand-in for the platform's DocumentHome: documents in TcDocument.
package com.welnovex.ecp.document;

import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;
import com.jeedsoft.quicksilver.base.service.impl.EntityServiceImpl;
import com.welnovex.ecp.document.model.DocumentModel;

import java.util.UUID;

public class DocumentHome {
    public static final UUID UNIT_ID = UUID.fromString("5a000000-0000-0000-0000-000000000003");
    private static final EntityDaoImpl<DocumentModel> DAO = new EntityDaoImpl<DocumentModel>(UNIT_ID, DocumentModel.class);
    private static final EntityServiceImpl<DocumentModel> SERVICE = new EntityServiceImpl<DocumentModel>(UNIT_ID, DocumentModel.class);

    public static EntityDaoImpl<DocumentModel> getDao() {
        return DAO;
    }

    public static EntityServiceImpl<DocumentModel> getService() {
        return SERVICE;
    }
}
