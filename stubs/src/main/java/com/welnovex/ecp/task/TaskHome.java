// Stand-in for the platform's TaskHome: rows of TtTask.
package com.welnovex.ecp.task;

import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;
import com.welnovex.ecp.task.model.TaskModel;

import java.util.UUID;

public class TaskHome {
    public static final UUID UNIT_ID = UUID.fromString("47a60f3c-165f-4fbb-a877-1a5baafb48a1");
    private static final EntityDaoImpl<TaskModel> DAO = new EntityDaoImpl<TaskModel>(UNIT_ID, TaskModel.class);

    public static EntityDaoImpl<TaskModel> getDao() {
        return DAO;
    }
}
