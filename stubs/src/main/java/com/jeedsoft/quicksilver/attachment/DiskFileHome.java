// Stand-in for the platform's DiskFileHome: stored files in TsDiskFile.
package com.jeedsoft.quicksilver.attachment;

import com.jeedsoft.quicksilver.attachment.model.DiskFileModel;
import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;

import java.util.UUID;

public class DiskFileHome {
    public static final UUID UNIT_ID = UUID.fromString("5a000000-0000-0000-0000-000000000004");
    private static final EntityDaoImpl<DiskFileModel> DAO = new EntityDaoImpl<DiskFileModel>(UNIT_ID, DiskFileModel.class);

    public static EntityDaoImpl<DiskFileModel> getDao() {
        return DAO;
    }
}
