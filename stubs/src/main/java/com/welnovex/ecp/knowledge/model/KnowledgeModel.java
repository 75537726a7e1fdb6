// Stand-in for the platform's KnowledgeModel: a row of TcKnowledge.
package com.welnovex.ecp.knowledge.model;

import com.jeedsoft.quicksilver.base.model.EntityModel;

import java.util.UUID;

public class KnowledgeModel extends EntityModel {
    private static final long serialVersionUID = 1L;

    public UUID getEditId() {
        return getUuid("FEditId");
    }
}
