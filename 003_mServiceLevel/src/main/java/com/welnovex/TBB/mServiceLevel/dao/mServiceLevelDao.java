/*
 * Types the generic entity DAO to this unit's model, adding no operations.
 */
package com.welnovex.TBB.mServiceLevel.dao;

import com.welnovex.TBB.mServiceLevel.model.mServiceLevelModel;
import com.jeedsoft.quicksilver.base.dao.EntityDao;

public interface mServiceLevelDao extends EntityDao<mServiceLevelModel>{

}
