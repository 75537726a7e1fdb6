/*
 * Tests the tbb.m12111ADelay action through Host against the TBBm12111Delay, TsRoleUser and
 * TcKnowledge tables. Fresh random ids on each test instance keep rows apart between tests.
 * Answers are checked both in the returned JSON and by reading the tables back with Executor.
 */
package com.welnovex.tbb.m12111adelay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.jeedsoft.common.advanced.db.Executor;
import com.jeedsoft.quicksilver.base.type.DataResult;

import java.util.UUID;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;

public class m12111ADelayTest {
	private final String id = UUID.randomUUID().toString();
	private final String knowledgeId = UUID.randomUUID().toString();

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
	}

	private static JSONObject action(String method, JSONObject arguments) throws Exception {
		DataResult result = (DataResult) Host.action("tbb.m12111ADelay", method, arguments);
		return result == null ? null : new JSONObject(result.getJson().toString());
	}

	/**
	 * Reads a single value, with args bound into the SQL.
	 */
	private static String value(String sql, Object... args) {
		return Executor.getInstance().getString(sql, args);
	}

	@Test
	public void updateFStatusSetsTheStatusInTheNamedTableAndRefusesANameThatIsNoIdentifier() throws Exception {
		// Columns in order: delay record id, knowledge id, status.
		Executor.getInstance().update("insert into TBBm12111Delay values(?,?,?)", id, knowledgeId, "Draft");
		// This table name is not a plain identifier, so the action must refuse it: it answers 0
		// and the status stays Draft.
		JSONObject args = new JSONObject().put("table", "TBBm12111Delay;drop").put("FId", id).put("FStatus", "End");
		assertEquals(0, action("updateFStatus", args).getInt("json"));
		assertEquals("Draft", value("select FStatus from TBBm12111Delay where FId = ?", id));
		// put returns the same object, so only the table name changes while FId and FStatus are
		// sent again; the answer is 1 updated row.
		assertEquals(1, action("updateFStatus", args.put("table", "TBBm12111Delay")).getInt("json"));
		assertEquals("End", value("select FStatus from TBBm12111Delay where FId = ?", id));
	}

	@Test
	public void selectAndSelectRoleTellWhetherTheUserHoldsTheRoles() throws Exception {
		String user = UUID.randomUUID().toString();
		// The user holds both inserted role ids. select and selectRole each answer 1 for this user
		// and 0 for an unknown one.
		Executor.getInstance().update("insert into TsRoleUser values(?,?),(?,?)", user, "FEBF59AB-79A2-4102-BA2C-2379FE06FD1E",
				user, "1c5a1fa7-9cf0-4aed-a98b-f1e65e73c28c");
		JSONObject args = new JSONObject().put("userId", user);
		assertEquals(1, action("select", args).getInt("select"));
		assertEquals(1, action("selectRole", args).getInt("select"));
		args.put("userId", UUID.randomUUID().toString());
		assertEquals(0, action("select", args).getInt("select"));
		assertEquals(0, action("selectRole", args).getInt("select"));
	}

	@Test
	public void queryGivesTheDelayRecordOfAKnowledgeItemOrNothing() throws Exception {
		Executor.getInstance().update("insert into TBBm12111Delay values(?,?,?)", id, knowledgeId, "Draft");
		// query looks the record up by its knowledge id. So the knowledge id finds the record, and
		// the record's own id on the next line finds nothing.
		assertEquals(id, action("query", new JSONObject().put("FId", knowledgeId)).getJSONObject("json").getString("FId"));
		assertFalse(action("query", new JSONObject().put("FId", id)).has("json"));
	}

	@Test
	public void querysGivesTheKnowledgeRecordAsStringsOrNothing() throws Exception {
		// querys gives the fields back as strings, with the publish date in yyyy-MM-dd form.
		Executor.getInstance().update("insert into TcKnowledge(FId, FName, F_IDNumber, F_Publish) values(?,?,?,?)", knowledgeId, "掛失", "7",
				"2030-02-03");
		JSONObject json = action("querys", new JSONObject().put("FId", knowledgeId)).getJSONObject("json");
		assertEquals("掛失", json.getString("FName"));
		assertEquals("2030-02-03", json.getString("F_Publish"));
		assertFalse(action("querys", new JSONObject().put("FId", id)).has("json"));
	}

	@Test
	public void updateCountMaxAndCleanNumberTheKnowledgePublishedOnADate() throws Exception {
		// Clears rows of this publish date left by earlier runs, so count and max see only the two
		// rows below.
		Executor.getInstance().update("delete from TcKnowledge where F_Publish = '2030-01-02'");
		Executor.getInstance().update("insert into TcKnowledge(FId, FName, F_Publish) values(?,?,?),(?,?,?)", knowledgeId, "A", "2030-01-02",
				id, "B", "2030-01-02");
		// update writes IDNumber into F_IDNumber of the item named by FId.
		action("update", new JSONObject().put("IDNumber", "0004").put("FId", knowledgeId));
		action("update", new JSONObject().put("IDNumber", "0003").put("FId", id));
		JSONObject time = new JSONObject().put("Time", "2030-01-02");
		assertEquals(2, action("count", time).getInt("count"));
		// max is taken over the numbers of that date, so 0004 beats 0003.
		assertEquals("0004", action("max", time).getString("max"));
		// clean empties both F_IDNumber and F_Publish of the item, which the coalesce check below
		// reads as null. The item then drops out of the date, leaving count 1 and max 0003.
		action("clean", new JSONObject().put("FId", knowledgeId));
		assertNull(value("select coalesce(F_IDNumber, F_Publish) from TcKnowledge where FId = ?", knowledgeId));
		assertEquals(1, action("count", time).getInt("count"));
		assertEquals("0003", action("max", time).getString("max"));
	}
}
