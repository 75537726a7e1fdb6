/*
 * Holds the unit id passed to the action, DAO and service constructors, and the static DAO and
 * service instances those classes fetch through the getters.
 */
package com.welnovex.tbb.fman;

import com.welnovex.tbb.fman.dao.FManDao;
import com.welnovex.tbb.fman.service.FManService;

import java.util.UUID;

public class FManHome {
	public static final UUID UNIT_ID = UUID.fromString("3c938b26-fae1-4846-95d0-0868a3c8386e");
	public static final String CACHE_REGION = "";
	/**
	 * Stays null until setDao runs; FManServiceImpl dereferences it without a check, so both
	 * setters must run before any service or action call.
	 */
	private static FManDao dao;
	private static FManService service;
	public static FManDao getDao() {
		return dao;
	}
	public static void setDao(FManDao dao) {
		FManHome.dao = dao;
	}
	public static FManService getService() {
		return service;
	}
	public static void setService(FManService service) {
		FManHome.service = service;
	}
	
}
