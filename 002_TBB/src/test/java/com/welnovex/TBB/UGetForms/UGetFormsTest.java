package com.welnovex.TBB.UGetForms;

import static org.junit.Assert.assertEquals;

import com.jeedsoft.quicksilver.base.type.DataResult;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;

public class UGetFormsTest {
	@BeforeClass
	public static void start() throws Exception {
		Host.start();
	}

	/**
	 * The action's answer as the host sends it.
	 */
	private static JSONObject action(String method, String arguments) throws Exception {
		DataResult result = (DataResult) Host.action("TBB.UGetForms", method, new JSONObject(arguments));
		return result == null ? null : new JSONObject(result.getJson().toString());
	}

	@Test
	public void doGetFileTypeGivesTheTypesOfFFileType() throws Exception {
		JSONObject json = action("doGetFileType", "{}");
		assertEquals("pdf,doc,docx,xls,xlsx", json.getString("fFileType"));
		assertEquals("[\"pdf\",\"doc\",\"docx\",\"xls\",\"xlsx\"]", json.get("fFileTypeArray").toString());
	}
}
