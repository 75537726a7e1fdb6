package com.welnovex.TBB.mServiceLevel;

import com.welnovex.TBB.mServiceLevel.action.impl.mServiceLevelActionImpl;
import com.welnovex.TBB.mServiceLevel.dao.impl.mServiceLevelDaoImpl;
import com.welnovex.TBB.mServiceLevel.service.impl.mServiceLevelServiceImpl;

import standin.Host;

/**
 * Start of 003_mServiceLevel: the unit's DAO and service into its Home, its action to the host.
 */
public class mServiceLevelStart {
	public static void start() {
		mServiceLevelHome.setDao(new mServiceLevelDaoImpl());
		mServiceLevelHome.setService(new mServiceLevelServiceImpl());
		Host.register(new mServiceLevelActionImpl());
	}
}
