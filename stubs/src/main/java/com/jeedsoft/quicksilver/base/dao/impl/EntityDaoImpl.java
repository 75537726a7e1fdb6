// Stand-in for the platform's EntityDaoImpl: rows of the unit's table, named in TsUnit.FTable.
package com.jeedsoft.quicksilver.base.dao.impl;

import com.jeedsoft.common.advanced.db.Executor;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.quicksilver.base.dao.EntityDao;
import com.jeedsoft.quicksilver.base.model.EntityModel;
import com.jeedsoft.quicksilver.base.type.DaoContext;
import com.jeedsoft.quicksilver.unit.FieldHome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EntityDaoImpl<T extends EntityModel> implements EntityDao<T> {
    private final UUID unitId;
    private final Class<T> modelClass;

    public EntityDaoImpl(UUID unitId, Class<T> modelClass) {
        this.unitId = unitId;
        this.modelClass = modelClass;
    }

    public Executor getExecutor() {
        return Executor.getInstance();
    }

    private String getTable() {
        String table = getExecutor().getString("select FTable from TsUnit where FId = ?", unitId);
        if (table == null) {
            throw new IllegalStateException("No table for unit " + unitId);
        }
        return table;
    }

    /**
     * The row with that FId, or null.
     */
    public T getItem(DaoContext dc, UUID id) {
        return getItem(dc, FieldHome.SELECT_LOCAL, "FId = ?", new Object[] {id});
    }

    /**
     * The first row that matches, or null.
     */
    public T getItem(DaoContext dc, String[] select, String where, Object[] args) {
        DataSet<T> ds = getItems(dc, select, where, null, args);
        return ds.isEmpty() ? null : ds.get(0);
    }

    public DataSet<T> getItems(DaoContext dc, String[] select, String where, String[] order, Object[] args) {
        String sql = "select " + String.join(",", select) + " from " + getTable()
                + (where == null ? "" : " where " + where)
                + (order == null ? "" : " order by " + String.join(",", order));
        return getExecutor().getDataSet(modelClass, sql, args);
    }

    /**
     * Inserts the values, or updates the row when one with their FId exists (a new FId when they
     * have none); returns the FId. Keys that are not plain identifiers are refused.
     */
    public UUID save(DaoContext dc, Map<String, Object> values) {
        Object fid = values.get("FId");
        UUID id = fid == null ? UUID.randomUUID() : UUID.fromString(fid.toString());
        values.put("FId", id);
        List<String> names = new ArrayList<String>(values.keySet());
        for (String name : names) {
            if (!name.matches("[A-Za-z_][A-Za-z0-9_]*")) {
                throw new IllegalArgumentException("Not a column name: " + name);
            }
        }
        List<Object> args = new ArrayList<Object>(values.values());
        String table = getTable();
        String sql;
        if (getExecutor().getInt("select count(*) from " + table + " where FId = ?", id) == 0) {
            sql = "insert into " + table + "(" + String.join(",", names) + ") values("
                    + String.join(",", Collections.nCopies(names.size(), "?")) + ")";
        } else {
            sql = "update " + table + " set " + String.join(" = ?,", names) + " = ? where FId = ?";
            args.add(id);
        }
        getExecutor().update(sql, args.toArray());
        return id;
    }
}
