// Stand-in for the platform's EntityActionImpl: the unit an action serves, and saving its rows.
package com.jeedsoft.quicksilver.base.action.impl;

import com.jeedsoft.quicksilver.base.action.EntityAction;
import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;
import com.jeedsoft.quicksilver.base.model.EntityModel;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.DataResult;

import java.util.UUID;

import org.json.JSONArray;

public class EntityActionImpl<T extends EntityModel> implements EntityAction<T> {
    private final UUID unitId;
    protected final EntityDaoImpl<T> dao;

    public EntityActionImpl(UUID unitId, Class<T> modelClass) {
        this.unitId = unitId;
        this.dao = new EntityDaoImpl<T>(unitId, modelClass);
    }

    public UUID getUnitId() {
        return unitId;
    }

    /**
     * Saves each object of args.data; the result's entityIds is a UUID[] in the same order.
     */
    public DataResult save(ActionContext ac) {
        JSONArray data = ac.getArguments().getJSONArray("data");
        UUID[] entityIds = new UUID[data.length()];
        for (int i = 0; i < entityIds.length; i++) {
            entityIds[i] = dao.save(ac.getDaoContext(), data.getJSONObject(i).toMap());
        }
        return new DataResult().put("entityIds", entityIds);
    }
}
