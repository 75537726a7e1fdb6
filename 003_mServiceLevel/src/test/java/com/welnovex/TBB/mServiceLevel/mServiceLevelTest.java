package com.welnovex.TBB.mServiceLevel;

import static org.junit.Assert.assertEquals;

import com.jeedsoft.common.advanced.db.Executor;
import com.jeedsoft.quicksilver.base.type.DataResult;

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
		JSONObject args = new JSONObject().put("DatasourceID", "CinCorp").put("ServiceSLT", "25").put("Date_Start", start).put("Date_End", end);
		return new JSONObject(((DataResult) Host.action("TBB.mServiceLevel", "doServiceLevel", args)).getJson().toString());
	}

	@Test
	public void doServiceLevelGivesTheNineFiguresOfTheCallsInTheRange() throws Exception {
		Executor.getInstance("CinCorp").update("insert into calls(FCallTime, FWaitSeconds, FAnswered) values"
				+ "('2031-05-01 09:00', 10, 1), ('2031-05-01 09:10', 25, 1), ('2031-05-02 10:00', 40, 1), ('2031-05-02 11:00', 5, 0),"
				+ " ('2031-05-03 12:00', 26, 0), ('2031-05-03 13:00', 90, 0), ('2031-04-30 23:59', 1, 1), ('2031-05-04 00:00', 1, 1)");
		JSONObject json = doServiceLevel("2031-05-01", "2031-05-03");
		assertEquals("3|6|2|1|1|2|3|33.33|50.00", json.getString("SLTInCallCnt") + "|" + json.getString("InCallCnt") + "|"
				+ json.getString("SLTInCallAnsCnt") + "|" + json.getString("NotSLTInCallAnsCnt") + "|" + json.getString("SLTInCallLost") + "|"
				+ json.getString("NotSLTInCallLost") + "|" + json.getString("InCallLost") + "|" + json.getString("U_O_ServiceLevel") + "|"
				+ json.getString("InCallLostPercen"));
	}

	@Test
	public void doServiceLevelPutsNothingForARangeWithoutCalls() throws Exception {
		assertEquals("{}", doServiceLevel("2031-07-01", "2031-07-31").toString());
	}
}
