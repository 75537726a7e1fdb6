/*
 * Tests the Excel and SQL exports of the TBB.UNoReceive action. Before each test the table is
 * emptied and refilled with three rows: one with a quote in its name, and one with every value but
 * the name null. Each export is therefore checked against a known full content. The fixed list id
 * names the list whose columns the Excel export writes.
 */
package com.welnovex.TBB.UNoReceive;

import static org.junit.Assert.assertEquals;

import com.jeedsoft.common.advanced.db.Executor;
import com.jeedsoft.quicksilver.base.type.FileResult;
import com.jeedsoft.quicksilver.parameter.ParameterHome;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;

public class UNoReceiveTest {
	private static final String LIST_ID = "ad7a100f-0000-0000-0001-000000000001";

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
	}

	@Before
	public void addRows() {
		// Deleting every row first makes the row counts and order below exact.
		Executor.getInstance().update("delete from TBBUNoReceive");
		Executor.getInstance().update("insert into TBBUNoReceive values(?,?,?,?,?),(?,?,?,?,?),(?,?,?,?,?)",
				"70000000-0000-0000-0000-000000000001", "2026-11-01", "王小明", 3, 25.5,
				"70000000-0000-0000-0000-000000000002", "2026-12-01", "O'Neil", 0, 100,
				"70000000-0000-0000-0000-000000000003", null, "林", null, null);
	}

	private static FileResult exportList(String arguments) throws Exception {
		return (FileResult) Host.action("TBB.UNoReceive", "exportList", new JSONObject(arguments));
	}

	/**
	 * The sheet's rows, each cell as its text or number.
	 */
	private static List<String> rows(FileResult file, String sheetName) throws Exception {
		// The file is named after the unit with an xlsx extension.
		assertEquals("TBB.UNoReceive.xlsx", file.getName());
		Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(file.getBytes())).getSheet(sheetName);
		List<String> rows = new ArrayList<String>();
		for (Row row : sheet) {
			List<Object> cells = new ArrayList<Object>();
			// Type 0 is POI's numeric cell type. Numbers are read as doubles, so a count of 3
			// shows as 3.0, and every other cell is read as text.
			row.forEach(cell -> cells.add(cell.getCellType() == 0 ? (Object) cell.getNumericCellValue() : cell.getStringCellValue()));
			rows.add(cells.toString());
		}
		return rows;
	}

	@Test
	public void exportListWritesTheTitleColumnsOfTheListToExcel() throws Exception {
		List<String> rows = rows(exportList("{\"listId\":\"" + LIST_ID + "\"}"), "未处理订单查询");
		// The title row comes first. The month is cut to yyyy-MM and the rate is divided by 100,
		// so 25.5 becomes 0.255; the row of nulls gives a blank month and 0.0.
		assertEquals("[[客戶名稱, 查詢月份, 處理率], [王小明, 2026-11, 0.255], [O'Neil, 2026-12, 1.0], [林, , 0.0]]", rows.toString());
	}

	@Test
	public void exportListAsSqlWritesOneInsertARow() throws Exception {
		FileResult file = exportList("{\"format\":\"sql\"}");
		assertEquals("TBB.UNoReceive.sql", file.getName());
		// One line per row, split on \n.
		String[] lines = new String(file.getBytes(), StandardCharsets.UTF_8).split("\n");
		assertEquals(3, lines.length);
		// Text values are quoted, with any single quote inside doubled. The rate has two decimals,
		// and columns follow the table order.
		assertEquals("insert into TBBUNoReceive(FId,U_SearchMonth,U_CustName,U_OrderCount,U_ReceiveRate) values("
				+ "'70000000-0000-0000-0000-000000000002','2026-12-01','O''Neil',0,100.00);", lines[1]);
	}

	@Test
	public void fieldNamesChooseTheColumnsInsteadOfTheList() throws Exception {
		// fieldNames replace the list's columns and set their order; a null count is written as
		// 0.0.
		List<String> rows = rows(exportList("{\"listId\":\"" + LIST_ID + "\",\"fieldNames\":[\"U_OrderCount\",\"U_SearchMonth\"]}"),
				"未处理订单查询");
		assertEquals("[[未處理筆數, 查詢月份], [3.0, 2026-11], [0.0, 2026-12], [0.0, ]]", rows.toString());
	}

	@Test
	public void exportListWritesNoMoreRowsThanTheMaxExportCount() throws Exception {
		// With the limit at 2, the sheet holds the title and two data rows, three in all; finally
		// puts back 10000.
		ParameterHome.SETTINGS.setProperty("ExcelMaxExportCount", "2");
		try {
			assertEquals(3, rows(exportList("{\"listId\":\"" + LIST_ID + "\"}"), "未处理订单查询").size());
		} finally {
			ParameterHome.SETTINGS.setProperty("ExcelMaxExportCount", "10000");
		}
	}
}
