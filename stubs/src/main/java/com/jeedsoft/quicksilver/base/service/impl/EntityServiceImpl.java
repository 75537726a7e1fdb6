// Stand-in for the platform's EntityServiceImpl: reads and writes the unit's rows through its DAO.
package com.jeedsoft.quicksilver.base.service.impl;

import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;
import com.jeedsoft.quicksilver.base.model.EntityModel;
import com.jeedsoft.quicksilver.base.service.EntityService;
import com.jeedsoft.quicksilver.base.type.ServiceContext;

import java.util.UUID;

public class EntityServiceImpl<T extends EntityModel> implements EntityService<T> {
    private final EntityDaoImpl<T> dao;

    public EntityServiceImpl(UUID unitId, Class<T> modelClass) {
        dao = new EntityDaoImpl<T>(unitId, modelClass);
    }

    public DataSet<T> getItems(ServiceContext sc, String[] select, String where, String[] order, Object[] args) {
        return dao.getItems(sc.getDaoContext(), select, where, order, args);
    }

    public UUID create(ServiceContext sc, T model) {
        return dao.save(sc.getDaoContext(), model);
    }
}
