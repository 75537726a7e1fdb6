/*
 * Holds the unit's fixed id and cache region name, plus static slots for its DAO and service that
 * the action, DAO and service classes read.
 */
package com.welnovex.TBB.mServiceLevel;

import com.welnovex.TBB.mServiceLevel.dao.mServiceLevelDao;
import com.welnovex.TBB.mServiceLevel.service.mServiceLevelService;

import java.util.UUID;

public class mServiceLevelHome {
	public static final UUID UNIT_ID=UUID.fromString("0800c056-5000-7028-3607-17efcbcfb390");
	public static final String CACHE_REGION="tbb_mservicelevel";
	
    private static mServiceLevelDao dao;

    public static mServiceLevelDao getDao() {
        return dao;
    }

    public static void setDao(mServiceLevelDao dao) {
    	mServiceLevelHome.dao = dao;
    }

    private static mServiceLevelService service;

    /**
     * Returns null until setService has been called; the action reads it on each request.
     */
    public static mServiceLevelService getService() {
        return service;
    }

    public static void setService(mServiceLevelService service) {
    	mServiceLevelHome.service = service;
    }
	
}
