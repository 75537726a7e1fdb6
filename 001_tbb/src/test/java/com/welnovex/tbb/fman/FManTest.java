/*
 * Tests the tbb.FMan action by calling it through Host and reading the TBBFMan table directly with
 * Executor. Rows are keyed by random user and item ids. JUnit makes a new instance for each test
 * method, so every test gets fresh ids and does not meet rows written by another test.
 */
package com.welnovex.tbb.fman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jeedsoft.common.advanced.db.Executor;
import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.quicksilver.base.type.DataResult;

import java.util.UUID;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;

public class FManTest {
	private final String user = UUID.randomUUID().toString();
	private final String item = UUID.randomUUID().toString();

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
	}

	/**
	 * Rebuilds the host's DataResult JSON as a new JSONObject, or gives null when the action
	 * returns null.
	 */
	private static JSONObject action(String method, JSONObject arguments) throws Exception {
		DataResult result = (DataResult) Host.action("tbb.FMan", method, arguments);
		return result == null ? null : new JSONObject(result.getJson().toString());
	}

	/**
	 * Inserts a row in column order id, user, satisfaction, kind, item id, always with the kind
	 * Knowledge, and returns the new row's id.
	 */
	private static String addRow(String user, String knowOrNoticeId, String satisfy) {
		String id = UUID.randomUUID().toString();
		Executor.getInstance().update("insert into TBBFMan values(?,?,?,?,?)", id, user, satisfy, "Knowledge", knowOrNoticeId);
		return id;
	}

	/**
	 * The where text is joined into the SQL as it is; only args are bound.
	 */
	private static Record row(String where, Object... args) {
		return Executor.getInstance().getRecord("select * from TBBFMan where " + where, args);
	}

	@Test
	public void insertsRecordsTheSatisfactionOfAUser() throws Exception {
		// The args object uses column names as keys, so the new row can be found by its user
		// afterwards.
		action("inserts", new JSONObject().put("args", new JSONObject().put("F_PFuser", user).put("F_Satisfy", "5")));
		assertEquals("5", row("F_PFuser = ?", user).getString("F_Satisfy"));
	}

	@Test
	public void insertRecordsAnItem() throws Exception {
		// FEditId becomes the kind F_KnowOrNotice and FId becomes the item id, as the row read
		// back shows.
		action("insert", new JSONObject().put("args", new JSONObject().put("FEditId", "Notice").put("FId", item)));
		assertEquals("Notice", row("F_KnowOrNoticeId = ?", item).getString("F_KnowOrNotice"));
	}

	@Test
	public void queryValueGivesTheRecordOfTheUserForTheItemOrNothing() throws Exception {
		addRow(user, item, "4");
		JSONObject select = new JSONObject().put("userId", user).put("F_KnowOrNotice", "Knowledge").put("F_KnowOrNoticeId", item);
		JSONObject json = action("queryValue", new JSONObject().put("select", select));
		assertEquals("4", json.getJSONObject("json").getString("F_Satisfy"));
		// A user with no row for the item makes the answer come back without a json key.
		select.put("userId", UUID.randomUUID().toString());
		assertFalse(action("queryValue", new JSONObject().put("select", select)).has("json"));
	}

	@Test
	public void queryCountCountsTheRecordsOfTheItem() throws Exception {
		addRow(user, item, "3");
		// A second user's row for the same item is counted too, so the count is 2 for the item,
		// not per user.
		addRow(UUID.randomUUID().toString(), item, "5");
		// F_Know1 carries the kind and F_Know2 the item id.
		JSONObject json = action("queryCount", new JSONObject().put("selects", new JSONObject().put("F_Know1", "Knowledge").put("F_Know2", item)));
		assertEquals(2, json.getJSONObject("count").getInt("count"));
	}

	@Test
	public void queryGivesTheRecordById() throws Exception {
		String id = addRow(user, item, "2");
		// FId here is the row's own id returned by addRow, not the item id.
		JSONObject json = action("query", new JSONObject().put("FId", id));
		assertEquals(user, json.getJSONObject("json").getString("F_PFuser"));
	}
}
