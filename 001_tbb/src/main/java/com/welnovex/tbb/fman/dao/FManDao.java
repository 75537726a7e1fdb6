/*
 * Data access contract for the TBBFMan table: two single-row inserts and three lookups, each run
 * in a DaoContext and returning FManModel rows as a DataSet.
 */
package com.welnovex.tbb.fman.dao;

import com.welnovex.tbb.fman.model.FManModel;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.quicksilver.base.dao.EntityDao;
import com.jeedsoft.quicksilver.base.type.DaoContext;

import java.util.UUID;

public interface FManDao extends EntityDao<FManModel> {   	
    DataSet<FManModel> insert(DaoContext dc,String userId,String fSatisfy);
    /**
     * Returns one row holding the number of rows that match both values.
     */
    DataSet<FManModel> countItem(DaoContext dc,String F_Know1,String F_Know2);
    
    DataSet<FManModel> queryItem(DaoContext daoContext,String userId,String F_KnowOrNotice,String F_KnowOrNoticeId);
    
    DataSet<FManModel> queryData(DaoContext dc,UUID entityId);
    
    DataSet<FManModel> inserts(DaoContext dc,String FEditId,String FId);

}
