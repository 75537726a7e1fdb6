// Stand-in for the platform's BusinessEntityDaoImpl; the stand-in adds nothing to EntityDaoImpl.
package com.jeedsoft.quicksilver.base.dao.impl;

import com.jeedsoft.quicksilver.base.dao.BusinessEntityDao;
import com.jeedsoft.quicksilver.base.model.EntityModel;

import java.util.UUID;

public class BusinessEntityDaoImpl<T extends EntityModel> extends EntityDaoImpl<T> implements BusinessEntityDao<T> {
    public BusinessEntityDaoImpl(UUID unitId, Class<T> modelClass) {
        super(unitId, modelClass);
    }
}
