/*
 * Tests the TBB.UGetForms action and its timer routines through Host. Effects are checked in three
 * places: the database via Executor, mail files that land in target/outbox, and uploaded files
 * under target/ftp. Mail checks list the outbox before a call and parse only the files that are
 * new afterwards, so mails left by other tests do not count. Expected names and serials are built
 * from the current day, so every assertion is relative to the day the tests run.
 */
package com.welnovex.TBB.UGetForms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jeedsoft.common.advanced.db.Executor;
import com.jeedsoft.quicksilver.base.type.DataResult;
import com.jeedsoft.quicksilver.parameter.ParameterHome;
import com.welnovex.TBB.UGetForms.util.getWeekDays;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import javax.mail.Address;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;

public class UGetFormsTest {
	/**
	 * Directory where each sent mail appears as a file of its own.
	 */
	private static final File OUTBOX = new File("target/outbox");
	/**
	 * Today as yyyyMMdd, the form used in serial numbers and FTP file names.
	 */
	private static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());
	/**
	 * Noon today, used as an update or log time that falls on the current day.
	 */
	private static final String TODAY_NOON = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 12:00:00";

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
	}

	/**
	 * The action's answer as the host sends it.
	 */
	private static JSONObject action(String method, JSONObject arguments) throws Exception {
		DataResult result = (DataResult) Host.action("TBB.UGetForms", method, arguments);
		return result == null ? null : new JSONObject(result.getJson().toString());
	}

	/**
	 * Runs a timer by its simple class name within the UGetForms timer package, with JSON
	 * parameters.
	 */
	private static void timer(String routine, String parameters) throws Exception {
		Host.timer("com.welnovex.TBB.UGetForms.timer." + routine, new JSONObject(parameters));
	}

	private static void sql(String sql, Object... args) {
		Executor.getInstance().update(sql, args);
	}

	private static String id() {
		return UUID.randomUUID().toString();
	}

	/**
	 * mkdirs makes sure the directory exists, since File.list returns null for a missing
	 * directory.
	 */
	private static List<String> outbox() {
		OUTBOX.mkdirs();
		return new ArrayList<String>(Arrays.asList(OUTBOX.list()));
	}

	/**
	 * The mails written to the outbox since the listing before.
	 */
	private static List<MimeMessage> mailsSince(List<String> before) throws Exception {
		List<MimeMessage> mails = new ArrayList<MimeMessage>();
		for (String name : outbox()) {
			// Files already in the earlier listing are skipped. Each new file is parsed as a MIME
			// message with an empty session.
			if (!before.contains(name)) {
				try (InputStream in = new FileInputStream(new File(OUTBOX, name))) {
					mails.add(new MimeMessage(Session.getInstance(new Properties()), in));
				}
			}
		}
		return mails;
	}

	private static String to(MimeMessage mail) throws Exception {
		Address[] to = mail.getRecipients(MimeMessage.RecipientType.TO);
		// Only the first TO recipient is read; a mail without any fails here.
		return to[0].toString();
	}

	private static String ftpFile(String path) throws Exception {
		// path must start with a slash, since it is appended to target/ftp directly.
		return new String(Files.readAllBytes(new File("target/ftp" + path).toPath()), StandardCharsets.UTF_8);
	}

	private static JSONObject saveArgs(String applyWay, String email, String form) {
		JSONObject data = new JSONObject().put("U_ApplyWay", applyWay).put("U_Email", email).put("U_ApplyForm", form);
		// Wraps one request row in the data array that doSave reads.
		return new JSONObject().put("data", new org.json.JSONArray().put(data));
	}

	@Test
	public void doSaveSavesTheRequestAndMailsTheChosenFormWithItsFile() throws Exception {
		String diskFileId = id();
		new File("target/diskfiles/forms").mkdirs();
		Files.write(new File("target/diskfiles/forms/card.pdf").toPath(), "card form".getBytes(StandardCharsets.UTF_8));
		// The disk file row points at the relative path forms/card.pdf under target/diskfiles,
		// with a display name and size 9, the byte length of "card form".
		sql("insert into TsDiskFile values(?,?,?,?,?)", diskFileId, "card.pdf", "卡片申請書.pdf", "forms/card.pdf", 9);
		// The document is named exactly like the requested form and links to the disk file, which
		// is how the attachment is found.
		sql("insert into TcDocument values(?,?,?,?)", id(), "卡片申請書", "其他", diskFileId);
		List<String> before = outbox();
		// doSave answers the id of the saved row as entityIds.
		String entityId = action("doSave", saveArgs("3", "ming@localhost", "卡片申請書")).getString("entityIds");
		assertEquals("ming@localhost", Executor.getInstance().getString("select U_Email from TBBUGetForms where FId = ?", entityId));
		List<MimeMessage> mails = mailsSince(before);
		assertEquals(1, mails.size());
		assertEquals("ming@localhost", to(mails.get(0)));
		assertEquals("您索取的表格", mails.get(0).getSubject());
		// The mail is multipart: part 0 holds the text and part 1 holds the attached file's bytes.
		Multipart parts = (Multipart) mails.get(0).getContent();
		assertEquals("您好，您索取的表格如附件。", parts.getBodyPart(0).getContent());
		assertEquals("card form", new String(parts.getBodyPart(1).getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	@Test
	public void doSaveMailsOnlyForApplyWay3AndWithoutAttachmentWhenNoDocumentHasTheName() throws Exception {
		// Both calls are compared against this one listing, so the single mail counted at the end
		// proves the first call sent none.
		List<String> before = outbox();
		action("doSave", saveArgs("1", "hua@localhost", "卡片申請書"));
		assertEquals(0, mailsSince(before).size());
		// No document has this name, so the mail goes out with the text part only.
		action("doSave", saveArgs("3", "li@localhost", "沒有這份表格"));
		List<MimeMessage> mails = mailsSince(before);
		assertEquals(1, mails.size());
		assertEquals(1, ((Multipart) mails.get(0).getContent()).getCount());
	}

	@Test
	public void doGetCustIDGivesTheCustomerIdOfTheContact() throws Exception {
		String contactId = id();
		// doGetCustID maps the contact id to the customer id stored with it.
		sql("insert into TcContact values(?,?,?,?)", contactId, "F223456789", "林小華", "0800101");
		assertEquals("F223456789", action("doGetCustID", new JSONObject().put("fContactId", contactId)).getString("fCustID"));
	}

	@Test
	public void doGetFileTypeGivesTheTypesOfFFileType() throws Exception {
		JSONObject json = action("doGetFileType", new JSONObject());
		// The file types come back twice: as one comma-joined string and as a JSON array.
		assertEquals("pdf,doc,docx,xls,xlsx", json.getString("fFileType"));
		assertEquals("[\"pdf\",\"doc\",\"docx\",\"xls\",\"xlsx\"]", json.get("fFileTypeArray").toString());
	}

	@Test
	public void doGetApplyFormGivesTheDocumentsOfTheFormsCatalogOnly() throws Exception {
		String formId = id();
		// Inserts two documents: one in the forms catalog, and one in another catalog that must
		// not be listed.
		sql("insert into TcDocument values(?,?,?,null),(?,?,?,null)", formId, "分期申請書", "索取各項表格(含申請書)", id(), "內規", "規章");
		List<String> forms = new ArrayList<String>();
		for (Object form : action("doGetApplyForm", new JSONObject()).getJSONArray("data")) {
			forms.add(((JSONObject) form).getString("FName") + "|" + ((JSONObject) form).getString("FId"));
		}
		assertTrue(forms.contains("分期申請書|" + formId));
		assertFalse(forms.toString().contains("內規"));
	}

	@Test
	public void setSerialNoGivesTheNextNumberOfTheDayToARecordWithoutOne() throws Exception {
		String first = id();
		String second = id();
		// Both rows start without a serial number.
		sql("insert into TBBUGetForms(FId) values(?),(?)", first, second);
		JSONObject args = new JSONObject().put("fTableName", "TBBUGetForms").put("fSerialNo", "U_SerialNo");
		action("setSerialNo", args.put("fId", first));
		action("setSerialNo", args.put("fId", second));
		// A third call on the first row must leave its number alone, so the second row's number
		// stays first plus one.
		action("setSerialNo", args.put("fId", first));
		String sql = "select U_SerialNo from TBBUGetForms where FId = ?";
		// The serial is yyyyMMdd followed by a five-digit count. TODAY00007 gives 7, and the
		// second row must then be TODAY00008.
		int firstNumber = Integer.parseInt(Executor.getInstance().getString(sql, first).substring(8));
		assertEquals(TODAY, Executor.getInstance().getString(sql, first).substring(0, 8));
		assertEquals(TODAY + String.format("%05d", firstNumber + 1), Executor.getInstance().getString(sql, second));
	}

	private static void addChange(String identify, String status, String linkWay, String updateTime, String sendAddress,
			String address1, String homePhone, String companyPhone, String mobilePhone) {
		// Inserts one change row with a fixed create time, card number and number; only the given
		// fields vary between rows.
		sql("insert into TBBm1211A(FId, FStatus, U_CardLinkWay, FCreateTime, FUpdateTime, F_Identify, F_SendAddress, F_Address1,"
				+ " F_HomePhone, F_CompanyPhone, F_MobilePhone, F_CreditCardNo, F_Number) values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
				id(), status, linkWay, "2026-03-04 05:06:07", updateTime, identify, sendAddress, address1, homePhone,
				companyPhone, mobilePhone, "4000111122223333", "N1");
	}

	@Test
	public void getInfoToTextUploadsARecordForEachAddressAndPhoneOfTheChangesOfTheDay() throws Exception {
		// G1 is End, link way 0 and updated today, with one address and two phones set. G3 is
		// Draft, G4 has link way 1, and G5 was updated on another day.
		addChange("G1", "End", "0", TODAY_NOON, "0", "2", "02-1", "", "0911");
		addChange("G2", "AgentSign", "0", TODAY_NOON, "1", "", "", "03-1", "");
		addChange("G3", "Draft", "0", TODAY_NOON, "0", "", "02-3", "", "");
		addChange("G4", "End", "1", TODAY_NOON, "0", "", "02-4", "", "");
		addChange("G5", "End", "0", "2020-01-01 12:00:00", "0", "", "02-5", "", "");
		// The result lands on the FTP root as /bic/BIC_ plus today's date.
		action("getInfoToText", new JSONObject());
		List<String> records = new ArrayList<String>();
		for (String line : ftpFile("/bic/BIC_" + TODAY + ".txt").split(System.lineSeparator())) {
			// Each record starts with CSR and the identify, so CSRG picks the G rows. Offsets 3 to
			// 5 hold the identify, and 30 to 33 hold a three-character code that tells one
			// change's records apart.
			if (line.startsWith("CSRG")) {
				records.add(line.substring(3, 5) + ":" + line.substring(30, 33));
			}
		}
		Collections.sort(records);
		// G1 yields three records and G2 one; the Draft, link way 1 and other-day rows yield none.
		assertEquals(Arrays.asList("G1:004", "G1:007", "G1:011", "G2:005"), records);
	}

	@Test
	public void uploadToFtpWritesFixedWidthRecordsWithRocDateAndFullWidthAddress() throws Exception {
		// Of the address and phone fields, only the live address is set, and the send address is
		// empty.
		sql("insert into TBBm1211A(FId, FStatus, U_CardLinkWay, FCreateTime, FUpdateTime, F_Identify, F_SendAddress, F_Number,"
				+ " F_LiveAddress) values(?,?,?,?,?,?,?,?,?)", id(), "End", "0", "2026-03-04 05:06:07", TODAY_NOON, "H1", "", "N9", "A1 b");
		timer("uploadToFtp", "{}");
		// The fixed-width record holds CSR, the identify padded to 11, the create time as a
		// seven-digit ROC date (year less 1911, here 115) plus a six-digit time, NET002, and blank
		// fields. Then come the number padded to 26, the live address turned full-width with its
		// space as U+3000 and padded with U+3000 to 29 characters, and 47 trailing spaces.
		String expected = "CSRH1" + " ".repeat(9) + "1150304" + "050607" + "NET002" + " ".repeat(42 + 16 + 31) + "N9" + " ".repeat(24)
				+ "Ａ１\u3000ｂ" + "\u3000".repeat(25) + " ".repeat(47);
		// The record may sit among others in the day's file, so only its presence is checked.
		assertTrue(Arrays.asList(ftpFile("/bic/BIC_" + TODAY + ".txt").split(System.lineSeparator())).contains(expected));
	}

	@Test
	public void getTrackUnitJsonGivesTheUnitOfAKnowledgeItemATaskOrAnyUnit() throws Exception {
		String knowledgeId = id();
		String editId = id();
		String taskId = id();
		// Three track rows, told apart by their second column: the first points at a knowledge
		// item, and the other two point at the same task with different second-column ids.
		String[] tracks = {id(), id(), id()};
		sql("insert into TcKnowledge(FId, FEditId) values(?,?)", knowledgeId, editId);
		sql("insert into TtTask values(?,?,null)", taskId, "回電");
		sql("insert into TtServicetTrack values(?,?,?),(?,?,?),(?,?,?)", tracks[0], "f3ae5199-fcbb-425a-b879-7eec4c7e846c", knowledgeId,
				tracks[1], "47a60f3c-165f-4fbb-a877-1a5baafb48a1", taskId, tracks[2], "16d4631a-fb7a-4ed2-b953-b75ca995bd93", taskId);
		// A knowledge item gives Ecp.Knowledge with the item's FEditId. The task with the second
		// id gives Ecp.Task with that id as editId, and the other track gives TBB.UGetForms with
		// an empty editId.
		String[] expected = {"Ecp.Knowledge|" + editId + "|" + knowledgeId, "Ecp.Task|47a60f3c-165f-4fbb-a877-1a5baafb48a1|" + taskId,
				"TBB.UGetForms||" + taskId};
		for (int i = 0; i < 3; i++) {
			JSONObject json = action("getTrackUnitJson", new JSONObject().put("entityId", tracks[i]));
			assertEquals(expected[i], json.getString("unitCode") + "|" + json.getString("editId") + "|" + json.getString("objectId"));
		}
	}

	@Test
	public void uploadInfoToFtpUploadsOnePipeDelimitedFileATable() throws Exception {
		String rowId = id();
		// The activity code row sets four columns; the other three stay empty.
		sql("insert into TtActivityCode(FId, FName, FCode, FActivityCatalogId) values(?,?,?,?)", rowId, "掛失", "C01", "K");
		sql("insert into TtActivityLog(FId, FActivityCodeId, FLogTime) values(?,?,?)", id(), rowId, TODAY_NOON);
		// day 0 makes every file carry today's date in its name.
		timer("uploadInfoToFtp", "{\"day\":0}");
		for (String table : new String[] {"TBBm12119", "TBBm12113", "TBBm12114", "TBBm12116", "TBBm12112", "TtActivityLog", "TcCallLog",
				"TtActivityCode", "TtActivitycatalog"}) {
			// There is one file per listed table, named table_yyyyMMdd.txt under /info.
			assertTrue(table, new File("target/ftp/info/" + table + "_" + TODAY + ".txt").exists());
		}
		// Each column is wrapped in double quotes and joined with |, and the three unset columns
		// come out as "".
		String expected = "\"" + rowId + "\"|\"掛失\"|\"C01\"|\"\"|\"\"|\"\"|\"K\"";
		assertTrue(ftpFile("/info/TtActivityCode_" + TODAY + ".txt").contains(expected));
	}

	@Test
	public void uploadInfoToFtpMailsEachCcAddressOfItsTemplateWhenTheUploadFails() throws Exception {
		List<String> before = outbox();
		// A port that is not a number makes the upload fail; finally restores the working port
		// 2121 for the tests that follow.
		ParameterHome.SETTINGS.setProperty("F_FtpPort1", "none");
		try {
			timer("uploadInfoToFtp", "{\"day\":0}");
		} finally {
			ParameterHome.SETTINGS.setProperty("F_FtpPort1", "2121");
		}
		List<MimeMessage> mails = mailsSince(before);
		// One mail goes to each of the two cc addresses of the failure template, both with the
		// failure subject.
		assertEquals(2, mails.size());
		List<String> to = Arrays.asList(to(mails.get(0)), to(mails.get(1)));
		assertTrue(to.contains("crm-admin@localhost") && to.contains("it@localhost"));
		assertEquals("資料上傳失敗", mails.get(0).getSubject());
	}

	@Test
	public void postponeSendEmailMailsTheCreatorOfEachOpenFormOfTheHourBeforeTheWorkingDaysBefore() throws Exception {
		String[] users = {id(), id()};
		// The second user has no mail address, so that user's open form gets no mail.
		sql("insert into TsUser values(?,?,?),(?,?,null)", users[0], "陳專員", "chen@localhost", users[1], "無信箱");
		Calendar created = Calendar.getInstance();
		// The create time is half an hour before the moment one working day back, matching num 1
		// below.
		created.setTime(getWeekDays.getBeforeDate(new Date(), 1));
		created.add(Calendar.MINUTE, -30);
		String insert = "insert into TBBm12119(FId, FStatus, FUserId, FCreateTime) values(?,?,?,?)";
		sql(insert, id(), "Open", users[0], created.getTime());
		// Only forms still Open are chased. The End row and the open form of the user without mail
		// give no mail, leaving exactly one.
		sql(insert, id(), "End", users[0], created.getTime());
		sql(insert, id(), "Open", users[1], created.getTime());
		List<String> before = outbox();
		timer("postponeSendEmail", "{\"tableName\":\"TBBm12119\",\"num\":1}");
		List<MimeMessage> mails = mailsSince(before);
		assertEquals(1, mails.size());
		assertEquals("chen@localhost", to(mails.get(0)));
		// The subject is a fixed prefix followed by the creator's name.
		assertEquals("(建單超時)流程表/陳專員", mails.get(0).getSubject());
	}

	@Test
	public void getBeforeDateSkipsTheWeekend() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		assertEquals("2026-12-11 09:30", format.format(getWeekDays.getBeforeDate(format.parse("2026-12-14 09:30"), 1)));
		assertEquals("2026-12-10 09:30", format.format(getWeekDays.getBeforeDate(format.parse("2026-12-15 09:30"), 3)));
	}

	@Test
	public void getCustomerInfoInsertsNewCustomersOfYesterdayAndUpdatesKnownOnes() throws Exception {
		sql("insert into TcContact values(?,?,?,?)", id(), "K100000001", "舊名", "0700101");
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		String insert = "insert into CUST_DATA values(?,?,?,?)";
		// Customer rows come from the Taiki data source: one for a known customer with a new name
		// and birth, one for a new customer, and one from the day before yesterday.
		Executor.getInstance("Taiki").update(insert, "K100000001", "新名", "0700202", yesterday.getTime());
		Executor.getInstance("Taiki").update(insert, "K100000002", "新客戶", "0850505", yesterday.getTime());
		// 86400000 ms is one day, so this row falls on the day before yesterday and must be
		// ignored.
		Executor.getInstance("Taiki").update(insert, "K100000003", "前天", "0800101", new Date(yesterday.getTimeInMillis() - 86400000L));
		timer("getCustomerInfo", "{}");
		// group_concat, ordered by customer id, joins the id, name and birth of each K1 contact
		// with commas.
		String sql = "select group_concat(concat(U_CustID, U_CustName, U_CreditCustBirth) order by U_CustID) from TcContact where U_CustID like 'K1%'";
		String expected = "K100000001新名0700202,K100000002新客戶0850505";
		// Polls up to 50 times, 100 ms apart (about 5 seconds), before the last assertion. The
		// check then holds even if the timer's writes finish after timer returns.
		for (int i = 0; i < 50 && !expected.equals(Executor.getInstance().getString(sql)); i++) {
			Thread.sleep(100);
		}
		assertEquals(expected, Executor.getInstance().getString(sql));
	}
}
