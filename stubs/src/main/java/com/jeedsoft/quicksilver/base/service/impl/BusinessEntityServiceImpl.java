// Stand-in for the platform's BusinessEntityServiceImpl; the stand-in adds nothing to EntityServiceImpl.
package com.jeedsoft.quicksilver.base.service.impl;

import com.jeedsoft.quicksilver.base.model.EntityModel;
import com.jeedsoft.quicksilver.base.service.BusinessEntityService;

import java.util.UUID;

public class BusinessEntityServiceImpl<T extends EntityModel> extends EntityServiceImpl<T> implements BusinessEntityService<T> {
    public BusinessEntityServiceImpl(UUID unitId, Class<T> modelClass) {
        super(unitId, modelClass);
    }
}
