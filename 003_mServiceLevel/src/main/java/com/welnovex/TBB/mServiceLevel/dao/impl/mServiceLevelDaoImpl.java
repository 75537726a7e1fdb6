/*
 * Provides the unit's data-access object by handing the unit id and model class to the framework's
 * generic entity DAO, with no queries of its own.
 */
package com.welnovex.TBB.mServiceLevel.dao.impl;

import com.welnovex.TBB.mServiceLevel.dao.mServiceLevelDao;
import com.welnovex.TBB.mServiceLevel.mServiceLevelHome;
import com.welnovex.TBB.mServiceLevel.model.mServiceLevelModel;
import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;

public class mServiceLevelDaoImpl extends EntityDaoImpl<mServiceLevelModel> implements mServiceLevelDao{

	public mServiceLevelDaoImpl() {
		super(mServiceLevelHome.UNIT_ID, mServiceLevelModel.class);
	}

}
