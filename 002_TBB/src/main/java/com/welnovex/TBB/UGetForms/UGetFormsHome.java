/*
 * Holds this unit's fixed id and cache region name, plus static DAO and service slots that other
 * classes read through getDao and getService, so setDao and setService must run before any of them
 * is used.
 */
package com.welnovex.TBB.UGetForms;

import com.welnovex.TBB.UGetForms.dao.UGetFormsDao;
import com.welnovex.TBB.UGetForms.service.UGetFormsService;

import java.util.UUID;

public class UGetFormsHome {
	public final static UUID UNIT_ID = UUID.fromString("16d4631a-fb7a-4ed2-b953-b75ca995bd93");
	public final static String CACHE_REGION = "tbb_ugetforms";

	private static UGetFormsDao dao;

	public static UGetFormsDao getDao() {
		return dao;
	}

	public static void setDao(UGetFormsDao dao) {
		UGetFormsHome.dao = dao;
	}

	private static UGetFormsService service;

	public static UGetFormsService getService() {
		return service;
	}

	public static void setService(UGetFormsService service) {
		UGetFormsHome.service = service;
	}
}
