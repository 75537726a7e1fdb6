/*
 * Wires two units into the host at start-up. For each unit, a new DAO and service go into the
 * unit's Home, then a new action is registered with Host. Because each Home is filled before its
 * action is registered, a registered action already finds its DAO and service in place.
 */
package com.welnovex.tbb;

import com.welnovex.tbb.fman.FManHome;
import com.welnovex.tbb.fman.action.impl.FManActionImpl;
import com.welnovex.tbb.fman.dao.impl.FManDaoImpl;
import com.welnovex.tbb.fman.service.impl.FManServiceImpl;
import com.welnovex.tbb.m12111adelay.m12111ADelayHome;
import com.welnovex.tbb.m12111adelay.action.impl.m12111ADelayActionImpl;
import com.welnovex.tbb.m12111adelay.dao.impl.m12111ADelayDaoImpl;
import com.welnovex.tbb.m12111adelay.service.impl.m12111ADelayServiceImpl;

import standin.Host;

/**
 * Start of 001_tbb: each unit's DAO and service into its Home, each action to the host.
 */
public class TbbStart {
	public static void start() {
		FManHome.setDao(new FManDaoImpl());
		FManHome.setService(new FManServiceImpl());
		Host.register(new FManActionImpl());
		m12111ADelayHome.setDao(new m12111ADelayDaoImpl());
		m12111ADelayHome.setService(new m12111ADelayServiceImpl());
		Host.register(new m12111ADelayActionImpl());
	}
}
