/*
 * Sends form-related email, exports data as text files over FTP, and imports customer rows into
 * contacts. Rows come from the UGetFormsHome DAO as JSON objects. For the contact-change file they
 * pass through getStr, ToSBC and SpliceStr into a StringBuilder, which is uploaded once per file.
 * FTP settings are read from system parameters on every run: one set for the contact file and a
 * set whose names end in 1 for the table dumps. The customer import ends by handing its insert and
 * update batches to two background threads and returns without waiting for them.
 */
package com.welnovex.TBB.UGetForms.service.impl;

import com.welnovex.TBB.UGetForms.UGetFormsHome;
import com.welnovex.TBB.UGetForms.model.UGetFormsModel;
import com.welnovex.TBB.UGetForms.service.UGetFormsService;
import com.welnovex.TBB.UGetForms.util.FtpUtil;
import com.welnovex.ecp.common.util.DateUtil;
import com.welnovex.ecp.document.DocumentHome;
import com.welnovex.ecp.document.model.DocumentModel;
import com.welnovex.ecp.email.EmailHome;
import com.welnovex.ecp.email.EmailTemplateHome;
import com.welnovex.ecp.email.model.EmailModel;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.common.basic.exception.SystemException;
import com.jeedsoft.common.basic.util.JsonUtil;
import com.jeedsoft.common.basic.util.StringUtil;
import com.jeedsoft.quicksilver.attachment.AttachmentHome;
import com.jeedsoft.quicksilver.attachment.DiskFileHome;
import com.jeedsoft.quicksilver.attachment.model.AttachmentModel;
import com.jeedsoft.quicksilver.attachment.model.DiskFileModel;
import com.jeedsoft.quicksilver.attachment.util.DiskFileUtil;
import com.jeedsoft.quicksilver.base.service.impl.EntityServiceImpl;
import com.jeedsoft.quicksilver.base.type.DaoContext;
import com.jeedsoft.quicksilver.base.type.DataResult;
import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.jeedsoft.quicksilver.message.SystemEmailHome;
import com.jeedsoft.quicksilver.message.type.EmailAccount;
import com.jeedsoft.quicksilver.message.type.EmailInfo;
import com.jeedsoft.quicksilver.parameter.ParameterHome;
import com.jeedsoft.quicksilver.unit.FieldHome;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.mail.internet.MimeUtility;

import org.apache.commons.mail.EmailAttachment;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entity service bound to UGetFormsHome.UNIT_ID and UGetFormsModel through the EntityServiceImpl
 * base; the public static helpers hold no state and need no instance.
 */
public class UGetFormsServiceImpl  extends EntityServiceImpl<UGetFormsModel> implements UGetFormsService {

	/**
	 * Used only by getCustomerInfo, for the row count and each existence check; the other methods
	 * print to standard output instead.
	 */
	private static final Logger log = LoggerFactory.getLogger(UGetFormsServiceImpl.class);
	public UGetFormsServiceImpl() {
		super(UGetFormsHome.UNIT_ID, UGetFormsModel.class);
	}	
	

	
	/**
	 * Emails the form named by U_ApplyForm to the single address in U_Email, using a fixed
	 * template and entityId. The document lookup matches FName exactly. When no document matches,
	 * the mail goes out without an attachment; when one matches but its disk file is absent, a
	 * SystemException stops the send. The id of the sent mail is only printed.
	 */
	@Override
	public void doSendEmail(ServiceContext sc, JSONObject data, UUID entityId) {
		String U_Email = JsonUtil.getString(data, "U_Email");
		String U_ApplyForm = JsonUtil.getString(data, "U_ApplyForm");
		DocumentModel document = DocumentHome.getDao().getItem(sc.getDaoContext(), FieldHome.SELECT_LOCAL, "FName = ?", new Object[] {U_ApplyForm});
        String content = "";
		String subject = null;
		EmailModel emailModel = EmailTemplateHome.getService().generateEmail(sc, UUID.fromString("0800c056-5000-3505-8608-157d71e26bd0"), entityId);
		// subject was set to null just above, so this branch always takes the template's subject.
		if (subject == null) {
			subject = emailModel.getSubject();
		}
		content = emailModel.getContent();
		EmailInfo info = new EmailInfo();
		List<EmailAccount> to = new ArrayList<EmailAccount>();
		EmailAccount email = new EmailAccount();
		email.setEmail(U_Email);
		to.add(email);
		if (document != null) {
			DiskFileModel newFileModel = DiskFileHome.getDao().getItem(sc.getDaoContext(), document.getDiskFileId());
			// A null result and a file that does not exist are handled alike: both raise the error
			// carrying the stored file's display name.
			File file = DiskFileUtil.getLocalFile(newFileModel.getPathName());
			if (file == null || !file.exists()) {
				throw new SystemException("Ecp.Email.AttachmentNotFound", new Object[] {newFileModel.getDisplayName()});
			}
			EmailAttachment attachment = new EmailAttachment();
			try {
				// The attachment is named after U_ApplyForm rather than the stored file name,
				// encoded by MimeUtility.encodeWord as a UTF-8 encoded word so non-ASCII names
				// survive mail headers; if encoding fails the trace is printed and the name stays
				// unset.
				attachment.setName(MimeUtility.encodeWord(U_ApplyForm, "UTF-8", null));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			attachment.setPath(file.getAbsolutePath());
			info.addAttachment(attachment);
		}
		UUID emailId = null;
		// An empty template body skips the send entirely, even when an attachment was already
		// prepared.
		if (!content.equals("")) {
			info.setTo(to);
			info.setSubject(subject);
			info.setContent(content);
			emailId = SystemEmailHome.getService().send(sc, info);
			System.out.println(emailId);
		}  
	}
	
	/**
	 * Records a disk file as an attachment owned by an email entity: a fresh random id, the file's
	 * name, size and id, the current user and time, and the email unit and id as owner. The JSON
	 * is wrapped under data and read back with JsonUtil.getObject so its keys map onto
	 * AttachmentModel before the attachment service creates it.
	 */
	private void doSaveEmailAttachment(ServiceContext sc, DiskFileModel filemodel, UUID emailId) {
		UUID attachId = UUID.randomUUID();
		JSONObject jsonAttach = new JSONObject();
		JsonUtil.put(jsonAttach, "FId", attachId.toString());
		JsonUtil.put(jsonAttach, "FName", filemodel.getName());
		JsonUtil.put(jsonAttach, "FSize", filemodel.getSize());
		JsonUtil.put(jsonAttach, "FUploadTime", DateUtil.getCurrentDate());
		JsonUtil.put(jsonAttach, "FUserId", sc.getUserId());
		JsonUtil.put(jsonAttach, "FUnitId", EmailHome.UNIT_ID);
		JsonUtil.put(jsonAttach, "FEntityId", emailId);
		JsonUtil.put(jsonAttach, "FDiskFileId", filemodel.getId());
		JSONObject argAtt = new JSONObject();
		JsonUtil.put(argAtt, "data", jsonAttach);
		AttachmentModel attach = JsonUtil.getObject(argAtt, "data", AttachmentModel.class);
		AttachmentHome.getService().create(sc, attach);
	}

	/**
	 * 説明：每日转入數據到TXT發送到資訊部
	 */
	@Override
	public void getInfoToText(ServiceContext sc) {
		// Each DAO row yields up to six fixed-width lines, one per non-empty address or phone. All
		// lines go into one text uploaded as /BIC_ plus today's yyyyMMdd plus .txt.
		DaoContext dc = sc.getDaoContext();
		String F_FtpIp = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "F_FtpIp");
		String F_FtpPort = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "F_FtpPort");
		// The port is parsed before any row is read, so a missing or non-numeric F_FtpPort fails
		// the whole run with NumberFormatException.
		int port = Integer.parseInt(F_FtpPort);
		String F_Path = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "F_Path");
		String F_UserName = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "F_UserName");
		String F_PassWord = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "F_PassWord");		

		StringBuilder strb = new StringBuilder();		
		DataSet<Record> list = UGetFormsHome.getDao().getInfoToText(dc);
		String BRHCOD = "CSR";				//分行代號:本分行CSR	
    	String CUSIDN = "";					//身分證或統一編號	
    	String TXDATE = "";					//交易日期
    	String TXTIME = "";					//交易時間
    	String TXNCODE = "NET";				//交易代號
    	String TXNTYPE = "";				//資料檔案類別
    	String FILLER01 = getStr("",42);	//FILLER
    	String CRDNUM = "";					//信用卡號
    	String FILLER02 = getStr("",31);	//FILLER
		String TXNDATA = "";				//電話號碼
    	String ADDRESS = "";				//通訊地址	
    	String RESERVE = getStr("",47);		//RESERVE 
		
		// Each row is converted to JSON once and then read field by field with empty-string
		// defaults, so absent keys behave like empty values.
		for(int i=0; i<list.size(); i++) {
			JSONObject json = list.get(i).toJsonObject();
			//身分證或統一編號
			CUSIDN = JsonUtil.getString(json, "F_Identify", "");
			//交易日期、交易時間
			Date FCreateTime = JsonUtil.getDate(json, "FCreateTime");
		    // The 14-digit stamp is split below: its first 8 digits are the date and its last 6
		    // the time in 24-hour form.
		    SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
		    String FCreateTimeStr = sdf.format(FCreateTime);
		    
		    //TXDATE格式:民國年yyyMMdd（西元日期yyyyMMdd減19110000），TXTIME格式:HHmmss
		    TXDATE = String.valueOf(Integer.parseInt(FCreateTimeStr.substring(0, 8)) - 19110000);  
		    TXTIME = FCreateTimeStr.substring(8,14);
		    
		    String F_SendAddress = JsonUtil.getString(json, "F_SendAddress", "");
		    String F_HomePhone, F_CompanyPhone, F_MobilePhone, F_CreditCardNo, F_Number, F_Address1, F_Email;
		    String F_RegisterAddress = "", F_LiveAddress = "", F_CompanyAddress = "";
		    F_Email = "";
		    // 判断字段的长度，如果长度超过就记显示26.
		    if(JsonUtil.getString(json, "F_HomePhone", "").length()>26) {
		    	F_HomePhone = JsonUtil.getString(json, "F_HomePhone", "").substring(0, 26); 		    	
		    } else {
		    	F_HomePhone = JsonUtil.getString(json, "F_HomePhone", "");
		    }
		    if(JsonUtil.getString(json, "F_CompanyPhone", "").length()>26) {
		    	F_CompanyPhone = JsonUtil.getString(json, "F_CompanyPhone", "").substring(0, 26); 		    	
		    } else {
		    	F_CompanyPhone = JsonUtil.getString(json, "F_CompanyPhone", "");
		    }
		    if(JsonUtil.getString(json, "F_MobilePhone", "").length()>26) {
		    	F_MobilePhone = JsonUtil.getString(json, "F_MobilePhone", "").substring(0, 26); 		    	
		    } else {
		    	F_MobilePhone = JsonUtil.getString(json, "F_MobilePhone", "");
		    }
		    F_CreditCardNo = JsonUtil.getString(json, "F_CreditCardNo", "");
		    F_Number = JsonUtil.getString(json, "F_Number", "");
		    F_Address1 = JsonUtil.getString(json, "F_Address1", "");
		    
		    // F_SendAddress equal to 1 selects the address fields whose names end in 1 and
		    // F_Email1; any other value, empty included, selects the plain fields and F_Email2.
		    // Living and company addresses are cut to 29 characters, the ADDRESS width.
		    if(F_SendAddress.equals("1")) {
		    	F_RegisterAddress = JsonUtil.getString(json, "F_RegisterAddress1", "");
		    	if(JsonUtil.getString(json, "F_LiveAddress1", "").length()>29) {
		    		F_LiveAddress = JsonUtil.getString(json, "F_LiveAddress1", "").substring(0, 29); 		    	
			    } else {
			    	F_LiveAddress = JsonUtil.getString(json, "F_LiveAddress1", "");
			    }
		    	if(JsonUtil.getString(json, "F_CompanyAddress1", "").length()>29) {
		    		F_CompanyAddress = JsonUtil.getString(json, "F_CompanyAddress1", "").substring(0, 29); 
			    } else {
			    	F_CompanyAddress = JsonUtil.getString(json, "F_CompanyAddress1", "");
			    }
		    	F_Email = JsonUtil.getString(json, "F_Email1", "");
		    } else {
		    	F_RegisterAddress = JsonUtil.getString(json, "F_RegisterAddress", "");
		    	if(JsonUtil.getString(json, "F_LiveAddress", "").length()>29) {
		    		F_LiveAddress = JsonUtil.getString(json, "F_LiveAddress", "").substring(0, 29); 		    	
			    } else {
			    	F_LiveAddress = JsonUtil.getString(json, "F_LiveAddress", "");
			    }
		    	if(JsonUtil.getString(json, "F_CompanyAddress", "").length()>29) {
		    		F_CompanyAddress = JsonUtil.getString(json, "F_CompanyAddress", "").substring(0, 29); 
			    } else {
			    	F_CompanyAddress = JsonUtil.getString(json, "F_CompanyAddress", "");
			    }
		    	F_Email = JsonUtil.getString(json, "F_Email2", "");
		    }
		    
		    
		    
		    //每筆資料依序為:分行代號BRHCOD+身分證號CUSIDN+交易日期TXDATE+交易時間TXTIME+交易代號TXNCODE+資料檔案類別TXNTYPE+FILLER01+信用卡號CRDNUM+FILLER02+電話號碼TXNDATA+通訊地址ADDRESS+RESERVE
		    //身份证不足11位时以空格补齐。
		    CUSIDN = this.getStr(CUSIDN,11);
		    // Lines are appended per row in a fixed order: 002 living address, 003 company
		    // address, 004 home phone, 005 company phone, 007 chosen mailing address, 011 mobile.
		    // SpliceStr returns an empty string when its first argument is empty, so a missing
		    // field just drops its line.
		    String str = "";
		    
		    //For ADDRESS
		    str += SpliceStr(F_LiveAddress,CUSIDN,TXDATE,TXTIME,"002",getStr("",16),getStr(F_Number,26),getStr(F_LiveAddress,29));
		    // A separator is added only when both the text so far and the new line are non-empty,
		    // so skipped lines leave no blank rows and the file has no leading or trailing
		    // separator; it is the JVM's platform line ending.
		    if(!StringUtil.isEmpty(strb.toString()) && !StringUtil.isEmpty(str)) {
				strb.append(System.getProperty("line.separator"));//需要换行的时候添加该属性
			}
		    strb.append(str);
		    
		    //For ADDRESS
		    str = SpliceStr(F_CompanyAddress,CUSIDN,TXDATE,TXTIME,"003",getStr("",16),getStr(F_Number,26),getStr(F_CompanyAddress,29));
		    if(!StringUtil.isEmpty(strb.toString()) && !StringUtil.isEmpty(str)) {
				strb.append(System.getProperty("line.separator"));//需要换行的时候添加该属性
			}
		    strb.append(str);
		    
		    //For TEL
		    str = SpliceStr(F_HomePhone,CUSIDN,TXDATE,TXTIME,"004",getStr("",16),getStr(F_HomePhone,26),getStr("",29));
		    if(!StringUtil.isEmpty(strb.toString()) && !StringUtil.isEmpty(str)) {
				strb.append(System.getProperty("line.separator"));//需要换行的时候添加该属性
			}
		    strb.append(str);
		    
		    //For TEL
		    str = SpliceStr(F_CompanyPhone,CUSIDN,TXDATE,TXTIME,"005",getStr("",16),getStr(F_CompanyPhone,26),getStr("",29));
		    if(!StringUtil.isEmpty(strb.toString()) && !StringUtil.isEmpty(str)) {
				strb.append(System.getProperty("line.separator"));//需要换行的时候添加该属性
			}
		    strb.append(str);
		    
		    //For TXDATA1
		    str = "";
		    if(F_SendAddress.equals("0")) { //TXDATA1 为选中的通讯地址资料
		    	if(F_Address1.equals("1")) {  //TXDATA1  为通讯地址（居住地址）被选中1，或者公司地址被选中2
		    		str = SpliceStr(F_Address1,CUSIDN,TXDATE,TXTIME,"007",getStr("",16),getStr("0002",26),getStr("",29));
		    	}
		    	if(F_Address1.equals("2")) {
		    		str = SpliceStr(F_Address1,CUSIDN,TXDATE,TXTIME,"007",getStr("",16),getStr("0003",26),getStr("",29));
		    	}
		    }
		    if(!StringUtil.isEmpty(strb.toString()) && !StringUtil.isEmpty(str)) {
				strb.append(System.getProperty("line.separator"));//需要换行的时候添加该属性
			}
		    strb.append(str);
		    
		    //For TEL
		    str = SpliceStr(F_MobilePhone,CUSIDN,TXDATE,TXTIME,"011",getStr(F_CreditCardNo,16),getStr(F_MobilePhone,26),getStr("",29));
		    // The mobile line just built is the only one that fills CRDNUM, with F_CreditCardNo
		    // padded to 16; every other type passes 16 spaces there.
		    if(!StringUtil.isEmpty(strb.toString()) && !StringUtil.isEmpty(str)) {
				strb.append(System.getProperty("line.separator"));//需要换行的时候添加该属性
			}
		    strb.append(str);
		}

	    try {
	    	Date d = new Date();
	        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
	        // The name uses the upload day, not the rows' creation dates, so two runs on the same
	        // day upload under the same name.
	        String fileName = "/BIC_" + sdf.format(d) + ".txt";
	        String str = strb.toString();
	        FtpUtil.FtpUtilUpLoad(F_FtpIp, port, F_Path, F_UserName, F_PassWord, fileName, str);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure during upload, checked or unchecked, is printed and rethrown as a
			// RuntimeException so the caller sees the run fail.
			throw new RuntimeException(e);
		}
	}
	/**
	 * Returns an empty string when field is empty by StringUtil's test; field only gates the
	 * output and is not written itself. Otherwise the record is CSR, CUSIDN, TXDATE, TXTIME, NET,
	 * TXNTYPE, 42 spaces, CRDNUM, 31 spaces, TXNDATA, ADDRESS passed through ToSBC, then 47
	 * spaces. Nothing here pads or trims the passed values, so columns align only when callers
	 * supply widths of 11, 16, 26 and 29 for CUSIDN, CRDNUM, TXNDATA and ADDRESS.
	 */
	public static String SpliceStr(String field, String CUSIDN, String TXDATE,
			String TXTIME, String TXNTYPE, String CRDNUM, String TXNDATA, String ADDRESS) {
		StringBuilder strb = new StringBuilder();
		String BRHCOD = "CSR";				//分行代號:本分行CSR
    	String TXNCODE = "NET";				//交易代號
    	String FILLER01 = getStr("",42);	//FILLER
    	String FILLER02 = getStr("",31);	//FILLER
		String RESERVE = getStr("",47);		//RESERVE
	    if(!StringUtil.isEmpty(field)) {
	    	strb.append(BRHCOD);
	    	strb.append(CUSIDN);
	    	strb.append(TXDATE);
	    	strb.append(TXTIME);
	    	strb.append(TXNCODE);
	    	strb.append(TXNTYPE);
	    	strb.append(FILLER01);
	    	strb.append(CRDNUM);
	    	strb.append(FILLER02);
	    	strb.append(TXNDATA);
	    	// ToSBC keeps the character count, so a 29-character address stays 29 characters,
	    	// though in UTF-8 each converted character takes three bytes.
	    	strb.append(ToSBC(ADDRESS));//通讯地址需要将其转换成为全角
	    	strb.append(RESERVE);
	    	return strb.toString();
		} 
	    return "";
	}
	/**
     * 半角转全角的函数(DBC转SBC)
     *
     * @param input
     * @return 全角
     */
    public static String ToSBC(String input) 
    {
      // Turns each ASCII space into U+3000 and shifts every other character below 127 up by 65248.
      // For example, 'A' (65) becomes U+FF21 (65313) and '1' (49) becomes U+FF11. Characters from
      // 127 upward, CJK text included, are unchanged; an empty input gives an empty string and
      // null throws NullPointerException.
      char[] c = input.toCharArray();
      for (int i = 0; i < c.length; i++) 
      {
        if (c[i] == ' ') 
        {
          c[i] = '\u3000';
        } 
        else if (c[i] < '\177') 
        {
          c[i] = (char) (c[i] + 65248);
        }
      }
      return new String(c);
    }

	/**
	 * @param str
	 * @param len
	 * @return
	 * 说明：返回字段长度信息;不足的地方空格填补
	 */
	public static String getStr(String str,int len) {
		// Right-pads with spaces to len characters; a string already len or longer comes back
		// unchanged, not cut. For example, getStr("AB", 5) is AB plus three spaces, while
		// getStr("ABCDEF", 5) stays six characters. A null str throws at length().
		String strr = str;
		if(str.length() < len) {
			for(int i=0;i<len - str.length();i++) {
				strr = strr + " ";
			}
		}
		return strr;
		
	}
	/**
	 * @param str
	 * @param len
	 * @return
	 * 说明：返回字段长度信息;不足的地方空格填补
	 */
	public static String getStrAddress(String str,int len) {
		// Pads by byte length in the default charset rather than by characters, so multi-byte text
		// gets fewer spaces. Under UTF-8, two CJK characters measure 6 bytes, so len 10 adds 4
		// spaces. A string longer than len bytes is returned unchanged.
		String strr = str;
		if(getLenByteStr(str) <= len) {
			for(int i=0;i<len - getLenByteStr(str);i++) {
				strr = strr + " ";
			}
		}
		return strr;
		
	}
	//按默认编码计算字符串的字节长度
	public static int getLenByteStr(String str) { 

        // Null and empty both measure 0; otherwise String.getBytes() uses the platform default
        // charset, so the same text can measure differently on JVMs with other defaults.
        int iLenByte = 0;
        if (str == null || str.length() == 0) {
            return 0;
        } else {
            iLenByte = str.getBytes().length;
        }
        return iLenByte;
    }
	
	/**
	 * @param sc
	 * @param tableName
	 * @param num
	 * 说明：表單建單超時的排程程序
	 */
	@Override
	public void postponeSendEmail(ServiceContext sc, String tableName, int num) {
		// Sends an overdue-form notice to the FEmail of each row that getInfo returns for
		// tableName and num; rows with an empty FEmail are skipped. The subject is built here from
		// a fixed prefix, the display name from getTableName and the row's FName. The template
		// body is extended with the form name, creation time and creator.
		DaoContext dc = sc.getDaoContext();
		DataSet<Record> list = UGetFormsHome.getDao().getInfo(dc,tableName,num);
		String TName = UGetFormsHome.getDao().getTableName(tableName);
		System.out.println("TName:"+TName);
		for(int i=0; i<list.size(); i++) {
			JSONObject json = list.get(i).toJsonObject();
			String U_Email = JsonUtil.getString(json, "FEmail","");
			String FUserName = JsonUtil.getString(json, "FName","");
			System.out.println("mail:"+U_Email);
			String F_CreateTime = JsonUtil.getString(json, "FCreateTime","");
			System.out.println("F_CreateTime:"+F_CreateTime);
			if(!StringUtil.isEmpty(U_Email)) {
				String content = "";
				String subject = null;
				EmailModel emailModel = EmailTemplateHome.getService().generateEmail(sc, UUID.fromString("0800c056-5000-c939-7409-158a9f13d250"), null);
				if (subject == null) {
					subject = "(建單超時)" + TName + "/" + FUserName;
				}
				content = emailModel.getContent();
				// FCreateTime is cut to its first 19 characters, the length of a yyyy-MM-dd
				// HH:mm:ss value; a shorter or empty string makes substring throw, which ends the
				// loop for all remaining rows.
				content = content + "<br>"+"表單信息："+TName+"<br>"+"建單時間："+F_CreateTime.substring(0, 19)+"<br>建單人員:"+FUserName;
				EmailInfo info = new EmailInfo();
				List<EmailAccount> to = new ArrayList<EmailAccount>();
				EmailAccount email = new EmailAccount();
				email.setEmail(U_Email);
				to.add(email);
				UUID emailId = null;
				if (!content.equals("")) {
					info.setTo(to);
					info.setSubject(subject);
					info.setContent(content);
					emailId = SystemEmailHome.getService().send(sc, info);
					System.out.println(emailId);
				} 
			}
		}

	}
	
	/**
	 * @param sc
	 * @param day
	 * 說明：獲取申請、抱怨案件記錄資訊
	 */
	@Override
	public void getInformation(ServiceContext sc,int day) {
		// Exports nine tables in a fixed order, one file each. Each pass sets the table name, the
		// column list that fixes the field order in the file, the time column and a final mode
		// argument: 0 for the first five tables, then 1, 2 and 3. A table with no matching rows
		// still uploads an empty file. An upload failure throws out of the loop, so later tables
		// are not exported.
		DaoContext dc = sc.getDaoContext();
		String tableName = null;
		String[] columns = null;
		for(int i=0;i<9;i++) {
			DataSet<Record> list = null;
			if(i==0) {
				tableName = "TBBm12119";
				columns = new String[] {"FId","FName","FStatus","F_Identify","F_Date","F_Ever","F_AuthorizationCode","F_Money","F_Periods","F_ReckonDate","F_Reason",
						"F_Importment","F_UserName","F_CardNumber","F_HomePhone","F_CompanyPhone","F_MobilePhone","F_CardKind","F_Result","F_Application","F_ClosingTime",
						"F_EstimatedTime","F_StageType","F_StageType2","F_Branch","F_Unallocated","F_TotalMoney","F_CustomerId","F_Info","F_Informa","F_DepartmentId",
						"F_JYDate","U_ErrorCode","U_PageStatus","U_PageNum","U_PageCode","F_ApplyInstall","FUserId","U_ErrorMemo","FCreateUserId","FCreateDepartmentId",
						"FCreateTime","FUpdateUserId","FUpdateDepartmentId","FUpdateTime","F_IDNumber","F_Satisfy","F_Installmentdate"};
				list = UGetFormsHome.getDao().getInformation(dc,tableName,"FCreateTime",day,0);	//流程表
			}else if(i==1) {
				tableName = "TBBm12113";
				columns = new String[] {"FId","FName","F_Name","F_DateTime","F_HomePhone","F_CompanyPhone","F_MobilePhone","F_UserName","F_CardNumber",
						"F_UserName1","F_CardNumber1","F_IsBackPhone","F_BackPhoneTime","F_DefenseProject","F_PeoblemExpression","F_TranCompny","F_BankArea","F_Result",
						"F_TelegramTime","F_Identify","F_Status","F_CardKind","F_Import","F_BankName","F_CompleteTime","F_ListTime","F_Branch","FStatus","F_CustomerId",
						"F_Info","F_Informa","F_DepartmentId","F_Address","U_ErrorCode","U_PageStatus","U_PageNum","U_PageCode","U_ErrorMemo","FCreateUserId",
						"FCreateDepartmentId","FCreateTime","FUpdateUserId","FUpdateDepartmentId","FUpdateTime","FUserId","F_IDNumber","F_Satisfy"};
				list = UGetFormsHome.getDao().getInformation(dc,tableName,"FCreateTime",day,0);	//還款耽誤
			}else if(i==2) {
				tableName = "TBBm12114";
				columns = new String[] {"FId","FName","F_Identify","F_HomePhone","F_CompanyPhone","F_IsCallback","F_StateProb","F_ResultCode","FStatus","F_Important",
						"F_CardKind","F_CardNumber1","F_CardNumber","F_UserName1","F_UserName","F_MobilePhone","F_Predict","F_CloseTime","F_CallbackTime","F_CallbackTruetime",
						"F_Date","F_Branch","F_Type","F_CustomerId","F_Info","F_Informa","F_DepartmentId","F_Address","U_ErrorCode","U_PageStatus","U_PageNum","U_PageCode",
						"U_ErrorMemo","FUserId","FCreateUserId","FCreateDepartmentId","FCreateTime","FUpdateUserId","FUpdateDepartmentId","FUpdateTime","F_IDNumber","F_Satisfy",
						"F_Phishing","U_Types","U_Content","U_TypesOther","U_ContentOther","U_ProcessingProgress","U_Handling","U_CaseClose","U_Against","U_Describe"};
				list = UGetFormsHome.getDao().getInformation(dc,tableName,"FCreateTime",day,0);	//诈欺拦截
			}else if(i==3) {
				tableName = "TBBm12116";
				columns = new String[] {"FId","FName","FStatus","F_Identify","F_CardKind","F_SystemTime","F_Branch","F_Iscallback","F_CallbackTime","F_Reason",
						"F_Prove","F_VerifyTime","F_Remark","F_DealTime","F_EndDeal","F_Important","F_Predict","F_CloseTime","F_StartTime","F_EdTime","F_CardNumber",
						"F_CompanyPhone","F_HomePhone","F_MobilePhone","F_UserName","F_EndTime","F_HighDollers","F_LastDollers","F_CustomerId","F_Info","F_Informa",
						"F_DepartmentId","U_ErrorCode","U_PageStatus","U_PageNum","U_PageCode","U_ErrorMemo","FUserId","FCreateUserId","FCreateDepartmentId","FCreateTime",
						"FUpdateUserId","FUpdateDepartmentId","FUpdateTime","F_IDNumber","F_Satisfy"};
				list = UGetFormsHome.getDao().getInformation(dc,tableName,"FCreateTime",day,0);	//超额刷卡
			}else if(i==4) {
				tableName = "TBBm12112";
				columns = new String[] {"FId","FName","FStatus","FUserId","F_Identify","F_HomePhone","F_CompanyPhone","F_MobilePhone","F_Content","F_Rank","F_Unit",
						"F_Result","F_SeiRank","F_DTime","F_UserName1","F_CardNumber1","F_UserName","F_Name","F_CustomerIdfiy","F_CardKind","F_CardNumber","F_Branch","F_FinishTime",
						"F_FormTime","F_CustomerId","F_Info","F_Informa","F_DepartmentId","F_Address","U_ErrorCode","U_PageStatus","U_PageNum","U_PageCode","U_ErrorMemo",
						"FCreateUserId","FCreateDepartmentId","FCreateTime","FUpdateUserId","FUpdateDepartmentId","FUpdateTime","F_IDNumber","F_Satisfy","U_UnitOther"};
				list = UGetFormsHome.getDao().getInformation(dc,tableName,"FCreateTime",day,0);	//客戶抱怨
			}else if(i==5) {
				tableName = "TtActivityLog";
				columns = new String[] {"FId","FSimpleName","FUserId","FGroupId","FLevelTopId","FLevelMidId","FActivityCodeId","FCallLogId","FLogTime","FComplain",
						"FSupportMailId"};
				list = UGetFormsHome.getDao().getInformation(dc,tableName,"FLogTime",day,0);		//通联记录
			}else if(i==6) {
				tableName = "TcCallLog";		//通话记录
				columns = new String[] {"FId","FName","FExternalId","FContactId","FServiceRequestId","FTaskId","FMainContactId","FAni","FDnis","FStartTime","FEndTime",
						"FDuration","FNote","FKnowledgeId","FServiceRequestIds","FServiceRequestNames","FUserId","FWaitTime","FABNCounter","FInboundCounter","FWG","FUserName",
						"FCallerPIN","FGroupId","FCallStatus","FCustomerId","FPhonePlanTime","FPhonePlanName","FOutboundResult","FFailReason","FPhonePlanId","FSessionId","FDepartmentId","FUnitId",
						"FObjectId","FUniqueId","FCallKind","FCallReplyStatus","FLanguage","FAccessDenied","FDialFeature","FProfessional","FDesignationUser","FWGError","FProductCatalogId",
						"FIsComplaintCase","FAgentRating","FIsLongCall","FIsShortCall","FIsBeginner","FTargetCustomerId","FCT_AgentId","FCT_AgentName","FCT_SkillsetId","FCT_SkillsetName","FCT_AnswerTime",
						"FCT_EndTime","FCT_AnswerSecond","FCT_QueueSecond","FCT_Srfmsgid","FCT_Media","FCT_MsServer","FCT_Sync","FIVR_CSAT_Samp","FIVR_FCR_Samp","FCT_Vccid","FPId","FLeadId","U_OpenFormYN",
						"U_InterestsInform","U_ImportantNote","U_Forms","U_FPID"};
				list = UGetFormsHome.getDao().getInformation(dc,tableName,"FLogTime",day,1);
			}else if(i==7) {
				tableName = "TtActivityCode";
				columns = new String[] {"FId","FName","FCode","FDescription","FHidden","FIndex","FActivityCatalogId"};
				list = UGetFormsHome.getDao().getInformation(dc,tableName,"FLogTime",day,2);	//通联主题
			}else if(i==8) {
				tableName = "TtActivitycatalog";
				columns = new String[] {"FId","FName","FParentId","FTreeLevel","FTreeSerial","FIndex","FDescription","FCode","FHidden"};
				list = UGetFormsHome.getDao().getInformation(dc,tableName,"FLogTime",day,3);	//主题分类
			}
			getInformation_File(list,tableName,day,columns);
		}
	}
	
	/**
	 * Writes each row as one line of double-quoted values joined by |, in columns order, and
	 * uploads the result with the FTP parameters whose names end in 1. A key missing from a row
	 * becomes an empty quoted value.
	 */
	public void getInformation_File(DataSet<Record> list,String tableName,int day,String[] columns) {
		String F_FtpIp = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "F_FtpIp1");
		String F_FtpPort = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "F_FtpPort1");
		int port = Integer.parseInt(F_FtpPort);
		String F_Path = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "F_Path1");
		String F_UserName = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "F_UserName1");
		String F_PassWord = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "F_PassWord1");
		StringBuilder strb = new StringBuilder();
		for(int j=0; j<list.size(); j++) {
			JSONObject json = list.get(j).toJsonObject();
			String str = "";
			String s1 = "";
			for (int k=0;k< columns.length;k++) {
				String key = columns[k];
				// Each value is followed by quote, bar, quote. Trimming one character here and one
				// after the loop, then prefixing a quote, gives the final form: for values x and
				// y, s1 is x"|"y"|", str becomes x"|"y"|, and the line is "x"|"y". Only the last
				// pass's str is used.
				s1 = s1.concat(JsonUtil.getString(json, key, "")).concat("\"|\"");
				str = s1.substring(0,s1.length() - 1);
			}
			// An empty columns array would leave str empty and make substring(0, -1) throw; every
			// list set in getInformation is non-empty.
			str = "\"".concat(str.substring(0, str.length() - 1));
			if(!StringUtil.isEmpty(strb.toString()) && !StringUtil.isEmpty(str)) {
				strb.append(System.getProperty("line.separator"));//需要换行的时候添加该属性
			}
			strb.append(str);
		}
		 try {
		    	Date d = new Date();
		    	Calendar calendar = Calendar.getInstance();  
		    	calendar.setTime(d);  
		    	// The file date lags the run date by day days; day 0 uses today and day 1 the
		    	// previous date.
		    	calendar.add(Calendar.DAY_OF_MONTH, -day); // 设置为前day天
		    	d = calendar.getTime();
		        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
		        String fileName = "/" + tableName + "_" + sdf.format(d) + ".txt";
		        String str = strb.toString();
		        FtpUtil.FtpUtilUpLoad(F_FtpIp, port, F_Path, F_UserName, F_PassWord, fileName, str);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		strb.setLength(0);
	}
	
	/**
	 * @param sc
	 * 說明：客戶資料的轉入
	 */	
	@Override
	public void getCustomerInfo(ServiceContext sc) {
		// Splits customer rows into inserts and updates by checking whether a contact with the
		// same ID exists, one DAO query per row, then writes each batch on its own thread. Insert
		// arrays hold ID, name and birthday in that order, while update arrays put ID last.
		// Missing NAME or BIRTHDAY become empty strings; ID has no default.
		List<Object[]> ContactInsertArgs = new ArrayList<Object[]>();
		List<Object[]> ContactUpdateArgs = new ArrayList<Object[]>();
		int isExist = 0;
		DataSet<Record> list = UGetFormsHome.getDao().getCustomerInfo(sc.getDaoContext());
		log.info("轉入筆數：" + list.size());
		for(int i=0; i<list.size(); i++) {
			JSONObject json = list.get(i).toJsonObject();
			String ID = JsonUtil.getString(json, "ID");
			String Name = JsonUtil.getString(json, "NAME","");
			String Birth = JsonUtil.getString(json, "BIRTHDAY","");
			isExist = UGetFormsHome.getDao().isExist(sc.getDaoContext(), ID);
			log.info("聯絡人表中存在這筆數據" + isExist);
			if(isExist > 0) {
				ContactUpdateArgs.add(new Object[]{
						Name,
						Birth,
						ID
				});
			}else {
				ContactInsertArgs.add(new Object[] {
						ID,
						Name,
						Birth
				});
			}
		}
		// Each thread copies the list in its constructor, so clearing the list right after start
		// does not empty the batch the thread writes. The method returns without joining, so both
		// threads may still be running, concurrently and with the same ServiceContext.
		TurnArchivesInsertThread turnArchivesInsertThread = new TurnArchivesInsertThread(sc,ContactInsertArgs);
		turnArchivesInsertThread.start();
		ContactInsertArgs.clear();
		
		TurnArchivesUpdateThread turnArchivesUpdateThread = new TurnArchivesUpdateThread(sc, ContactUpdateArgs);
		turnArchivesUpdateThread.start();
		ContactUpdateArgs.clear();
		
	}
	
	/**
	 * Non-static inner thread that passes its own copy of the update rows to updateContact in one
	 * call. An exception in run ends only this thread and never reaches getCustomerInfo.
	 */
	class TurnArchivesUpdateThread extends Thread{
		private List<Object[]> Contacts = new ArrayList<Object[]>();
		private ServiceContext sc;
		public TurnArchivesUpdateThread(ServiceContext sc, List<Object[]> ContactArgs) {
			Contacts.addAll(ContactArgs);
			this.sc = sc;
		}
		@Override
		public void run() {
			UGetFormsHome.getDao().updateContact(sc.getDaoContext(), Contacts);
		}
	}
	
	/**
	 * Same shape as the update thread, but hands its copied rows to insertContact.
	 */
	class TurnArchivesInsertThread extends Thread{
		private List<Object[]> Contacts = new ArrayList<Object[]>();
		private ServiceContext sc;
		public TurnArchivesInsertThread(ServiceContext sc,List<Object[]> ContactArgs) {
			Contacts.addAll(ContactArgs);
			this.sc = sc;
		}
		@Override
		public void run() {
			UGetFormsHome.getDao().insertContact(sc.getDaoContext(),Contacts);
		}
	}
	
	/**
	 * @param sc
	 * @param mailId
	 * 說明：外部表单转入发现异常时所发送邮件
	 */
	@Override
	public void sendExceptionEmail(ServiceContext sc, String mailId) { 
		// Sends one message per address in the template's Cc field, each with only that address as
		// recipient. mailId must be a UUID string, or UUID.fromString throws
		// IllegalArgumentException. The body is prefixed with the current yyyy-MM-dd date and a
		// line break, and the subject always comes from the template.
		String content = "";
		String subject = null;
		EmailModel emailModel = EmailTemplateHome.getService().generateEmail(sc, UUID.fromString(mailId), null);
		
		if (subject == null) {
			subject = emailModel.getSubject();
		}
		String str = emailModel.getCc();
        // split drops trailing empty strings, so a trailing semicolon adds no recipient, but an
        // empty entry between two semicolons is kept and used as an address. A null Cc throws
        // NullPointerException here.
        String[] emails = str.split(";"); 
		content = emailModel.getContent();
		Date today = new Date();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		String time = sdf.format(today);
		content = time + "<br>"  + content;
		for(int i=0;i<emails.length;i++) {
			EmailInfo info = new EmailInfo();
			List<EmailAccount> to = new ArrayList<EmailAccount>();
			EmailAccount email = new EmailAccount();
			email.setEmail(emails[i]);
			to.add(email);
			UUID emailId = null;
			if (!content.equals("")) {
				info.setTo(to);
				info.setSubject(subject);
				info.setContent(content);
				emailId = SystemEmailHome.getService().send(sc, info);
				System.out.print(emails[i]);
			}
		}
	}

	/**
	 * Passes the service context's DaoContext and trackId straight to the DAO and returns its
	 * result unchanged.
	 */
	@Override
	public DataResult getTrackUnitJson(ServiceContext serviceContext,UUID trackId) {
		DaoContext dc = serviceContext.getDaoContext();
		return UGetFormsHome.getDao().getTrackUnitJson(dc,trackId);
		
	}
	
}
