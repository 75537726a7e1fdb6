/*
 * Static holder for the UNoReceive unit's id, its cache region name, its DAO and its service. The
 * DAO and service stay null until their setters run, so getDao and getService depend on that setup
 * having happened first.
 */
package com.welnovex.TBB.UNoReceive;

import com.welnovex.TBB.UNoReceive.dao.UNoReceiveDao;
import com.welnovex.TBB.UNoReceive.service.UNoReceiveService;

import java.util.UUID;

public class UNoReceiveHome {

    public static final UUID UNIT_ID = UUID.fromString("ad7a100f-cbbb-0318-f152-ffffff1574b3");

    public static final String CACHE_REGION = "tbb_unoreceive";

    private static UNoReceiveDao dao;

    private static UNoReceiveService service;

    public static UNoReceiveDao getDao() {
        return dao;
    }

    public static void setDao(UNoReceiveDao dao) {
        UNoReceiveHome.dao = dao;
    }

    public static UNoReceiveService getService() {
        return service;
    }

    public static void setService(UNoReceiveService service) {
        UNoReceiveHome.service = service;
    }
}
