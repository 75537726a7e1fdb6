/*
 * Declares the unit's data access: contact lookups and batch upserts, per-day serial numbering,
 * time-window report queries, unit-name lookups and track-to-unit resolution.
 */
package com.welnovex.TBB.UGetForms.dao;

import com.welnovex.TBB.UGetForms.model.UGetFormsModel;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.quicksilver.base.dao.EntityDao;
import com.jeedsoft.quicksilver.base.type.DaoContext;
import com.jeedsoft.quicksilver.base.type.DataResult;

import java.util.List;
import java.util.UUID;

public interface UGetFormsDao extends EntityDao<UGetFormsModel> {
    public String doGetCustID(DaoContext daoContext, UUID fContactId);

    /**
     * fTableName and fSerialNo name a table and a column, not values.
     */
    public void setSerialNo(DaoContext daoContext, UUID fId, String fTableName, String fSerialNo);

    public DataSet<Record> getInfoToText(DaoContext daoContext);

    public DataSet<Record> getInfo(DaoContext daoContext, String tableName, int num);

    /**
     * day counts back from today; type picks which join path is used to select rows.
     */
    public DataSet<Record> getInformation(DaoContext daoContext, String tableName, String time, int day, int type);

    public String getTableName(String tableName);

    public DataSet<Record> getCustomerInfo(DaoContext daoContext);

    public void insertContact(DaoContext daoContext, List<Object[]> contacts);

    /**
     * Returns the number of matching contacts, so zero means none exist.
     */
    public int isExist(DaoContext daoContext, String ID);

    public void updateContact(DaoContext daoContext, List<Object[]> contacts);

    public DataResult getTrackUnitJson(DaoContext daoContext,UUID trackId);
}
