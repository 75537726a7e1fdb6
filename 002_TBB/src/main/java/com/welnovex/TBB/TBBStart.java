/*
 * Wires the UGetForms and UNoReceive units into the host at start-up. For each unit, a new DAO and
 * service go into the unit's Home, then a new action is registered with Host. A registered action
 * therefore already finds its DAO and service in the Home.
 */
package com.welnovex.TBB;

import com.welnovex.TBB.UGetForms.UGetFormsHome;
import com.welnovex.TBB.UGetForms.action.impl.UGetFormsActionImpl;
import com.welnovex.TBB.UGetForms.dao.impl.UGetFormsDaoImpl;
import com.welnovex.TBB.UGetForms.service.impl.UGetFormsServiceImpl;
import com.welnovex.TBB.UNoReceive.UNoReceiveHome;
import com.welnovex.TBB.UNoReceive.action.impl.UNoReceiveActionImpl;
import com.welnovex.TBB.UNoReceive.dao.impl.UNoReceiveDaoImpl;
import com.welnovex.TBB.UNoReceive.service.impl.UNoReceiveServiceImpl;

import standin.Host;

/**
 * Start of 002_TBB: each unit's DAO and service into its Home, each action to the host.
 */
public class TBBStart {
	public static void start() {
		UGetFormsHome.setDao(new UGetFormsDaoImpl());
		UGetFormsHome.setService(new UGetFormsServiceImpl());
		Host.register(new UGetFormsActionImpl());
		UNoReceiveHome.setDao(new UNoReceiveDaoImpl());
		UNoReceiveHome.setService(new UNoReceiveServiceImpl());
		Host.register(new UNoReceiveActionImpl());
	}
}
