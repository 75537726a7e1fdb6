// Stand-in for the platform's BusinessEntityActionImpl: the list page's rows.
package com.jeedsoft.quicksilver.base.action.impl;

import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.quicksilver.base.action.BusinessEntityAction;
import com.jeedsoft.quicksilver.base.model.EntityModel;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.FileResult;
import com.jeedsoft.quicksilver.unit.FieldHome;

import java.util.UUID;

public class BusinessEntityActionImpl<T extends EntityModel> extends EntityActionImpl<T> implements BusinessEntityAction<T> {
    public BusinessEntityActionImpl(UUID unitId, Class<T> modelClass) {
        super(unitId, modelClass);
    }

    /**
     * Every row of the unit's table.
     */
    public DataSet<T> getListDataSet(ActionContext ac) {
        return dao.getItems(ac.getDaoContext(), FieldHome.SELECT_LOCAL, null, null, null);
    }

    /**
     * The platform's own list export is not rebuilt; a unit that offers one overrides this.
     */
    public FileResult exportList(ActionContext ac) {
        throw new UnsupportedOperationException("exportList of unit " + getUnitId());
    }
}
