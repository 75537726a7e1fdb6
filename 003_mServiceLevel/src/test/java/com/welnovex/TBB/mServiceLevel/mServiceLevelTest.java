/*
 * Tests doServiceLevel of TBB.mServiceLevel, which gives call figures from a named data source
 * over a date range against a wait threshold of 25 seconds. Calls are inserted straight into the
 * calls table of the CinCorp source, and the figures are read back from the answer.
 */
package com.welnovex.TBB.mServiceLevel;

import static org.junit.Assert.assertEquals;

import com.jeedsoft.common.advanced.db.Executor;
import com.jeedsoft.quicksilver.base.type.DataResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;

public class mServiceLevelTest {
	@BeforeClass
	public static void start() throws Exception {
		Host.start();
	}

	private static JSONObject doServiceLevel(String start, String end) throws Exception {
		// Defaults to the CinCorp data source.
		return doServiceLevel("CinCorp", start, end);
	}

	private static JSONObject doServiceLevel(String dataSourceId, String start, String end) throws Exception {
		JSONObject args = new JSONObject().put("DatasourceID", dataSourceId).put("ServiceSLT", "25").put("Date_Start", start).put("Date_End", end);
		return new JSONObject(((DataResult) Host.action("TBB.mServiceLevel", "doServiceLevel", args)).getJson().toString());
	}

	@Test
	public void doServiceLevelGivesTheNineFiguresOfTheCallsInTheRange() throws Exception {
		Executor.getInstance("CinCorp").update("insert into calls(FCallTime, FWaitSeconds, FAnswered) values"
				+ "('2031-05-01 09:00', 10, 1), ('2031-05-01 09:10', 25, 1), ('2031-05-02 10:00', 40, 1), ('2031-05-02 11:00', 5, 0),"
				+ " ('2031-05-03 12:00', 26, 0), ('2031-05-03 13:00', 90, 0), ('2031-04-30 23:59', 1, 1), ('2031-05-04 00:00', 1, 1)");
		JSONObject json = doServiceLevel("2031-05-01", "2031-05-03");
		// Of the six calls in range, waits of 10, 25 and 5 are within 25 seconds (3). Of these, 10
		// and 25 were answered (2) and 5 was lost (1). The 40 was answered late (1), and 26 and 90
		// were lost late (2), so 3 were lost in all. Service level is 2 of 6 answered in time,
		// 33.33, and lost percent is 3 of 6, 50.00.
		assertEquals("3|6|2|1|1|2|3|33.33|50.00", json.getString("SLTInCallCnt") + "|" + json.getString("InCallCnt") + "|"
				+ json.getString("SLTInCallAnsCnt") + "|" + json.getString("NotSLTInCallAnsCnt") + "|" + json.getString("SLTInCallLost") + "|"
				+ json.getString("NotSLTInCallLost") + "|" + json.getString("InCallLost") + "|" + json.getString("U_O_ServiceLevel") + "|"
				+ json.getString("InCallLostPercen"));
	}

	@Test
	public void doServiceLevelPutsNothingForARangeWithoutCalls() throws Exception {
		// A range without calls gives an empty JSON object, not zeros.
		assertEquals("{}", doServiceLevel("2031-07-01", "2031-07-31").toString());
	}

	@Test
	public void doServiceLevelGivesEachOfConcurrentCallsItsOwnConnection() throws Exception {
		Executor.getInstance("CinCorp").update("insert into calls(FCallTime, FWaitSeconds, FAnswered) values ('2031-06-01 09:00', 10, 1), ('2031-06-02 09:00', 40, 0)");
		// 40 calls run over 8 threads, and each must still count both calls inserted for the
		// month, 2.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<JSONObject>> calls = new ArrayList<Future<JSONObject>>();
		for (int i = 0; i < 40; i++) {
			calls.add(pool.submit(() -> doServiceLevel("2031-06-01", "2031-06-30")));
		}
		for (Future<JSONObject> call : calls) {
			assertEquals("2", call.get().getString("InCallCnt"));
		}
		pool.shutdown();
	}

	@Test(expected = RuntimeException.class)
	public void doServiceLevelFailsForAnUnknownDataSource() throws Exception {
		doServiceLevel("Nowhere", "2031-07-01", "2031-07-31");
	}
}
