/*
 * Holds the module's unit id, cache region name, and static references to its DAO and service. The
 * setters must run before getDao or getService are used, since both return null until then, and
 * all callers share these single instances.
 */
package com.welnovex.tbb.m12111adelay;

import com.welnovex.tbb.m12111adelay.dao.m12111ADelayDao;
import com.welnovex.tbb.m12111adelay.service.m12111ADelayService;

import java.util.UUID;

public class m12111ADelayHome {
	public static final UUID UNIT_ID = UUID.fromString("4467cc32-2af2-4a8b-88c7-7c17a74edc13");
	public static final String CACHE_REGION = "tbb_m12111adelay";
    private static m12111ADelayDao dao;
    private static m12111ADelayService service;

	public static m12111ADelayDao getDao() {
		return dao;
	}
	
	public static void setDao(m12111ADelayDao dao) {
		m12111ADelayHome.dao = dao;
	}

	public static m12111ADelayService getService() {
		return service;
	}
	
	public static void setService(m12111ADelayService service) {
		m12111ADelayHome.service = service;
	}
}
