// Stand-in for the platform's KnowledgeHome: rows of TcKnowledge.
package com.welnovex.ecp.knowledge;

import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;
import com.welnovex.ecp.knowledge.model.KnowledgeModel;

import java.util.UUID;

public class KnowledgeHome {
    public static final UUID UNIT_ID = UUID.fromString("f3ae5199-fcbb-425a-b879-7eec4c7e846c");
    private static final EntityDaoImpl<KnowledgeModel> DAO = new EntityDaoImpl<KnowledgeModel>(UNIT_ID, KnowledgeModel.class);

    public static EntityDaoImpl<KnowledgeModel> getDao() {
        return DAO;
    }
}
