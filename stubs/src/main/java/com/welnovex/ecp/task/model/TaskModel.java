// Stand-in for the platform's TaskModel: a row of TtTask.
package com.welnovex.ecp.task.model;

import com.jeedsoft.quicksilver.base.model.EntityModel;

import java.util.UUID;

public class TaskModel extends EntityModel {
    private static final long serialVersionUID = 1L;

    public UUID getEditId() {
        return getUuid("FEditId");
    }
}
