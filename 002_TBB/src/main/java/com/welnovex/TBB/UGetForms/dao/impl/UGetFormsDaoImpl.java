/*
 * Runs the SQL behind the forms unit: contact lookups and upserts, per-day serial numbering, and
 * report queries over windows that run from 18:01 one day to 18:00 the next. Most queries go
 * through Executor.getInstance() or the inherited getExecutor(); getCustomerInfo alone reads
 * through a named executor. Table and column names from callers are pasted into SQL text, and only
 * setSerialNo vets them with checkIdentifier first. getTrackUnitJson maps a track row's unit to a
 * unit code and, for two units, to an edit id.
 */
package com.welnovex.TBB.UGetForms.dao.impl;

import com.welnovex.TBB.UGetForms.UGetFormsHome;
import com.welnovex.TBB.UGetForms.dao.UGetFormsDao;
import com.welnovex.TBB.UGetForms.model.UGetFormsModel;
import com.welnovex.TBB.UGetForms.util.getWeekDays;
import com.welnovex.ecp.knowledge.KnowledgeHome;
import com.welnovex.ecp.knowledge.model.KnowledgeModel;
import com.welnovex.ecp.task.TaskHome;
import com.welnovex.ecp.task.model.TaskModel;
import com.jeedsoft.common.advanced.db.Executor;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.common.basic.util.StringUtil;
import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;
import com.jeedsoft.quicksilver.base.type.DaoContext;
import com.jeedsoft.quicksilver.base.type.DataResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class UGetFormsDaoImpl extends EntityDaoImpl<UGetFormsModel> implements UGetFormsDao {
	/**
	 * Accepts names that start with a letter or underscore followed by letters, digits or
	 * underscores; anything else, including spaces or quotes, fails.
	 */
	private static final Pattern SQL_IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

	/**
	 * Throws IllegalArgumentException for null or non-matching names and otherwise returns the
	 * name unchanged.
	 */
	private static String checkIdentifier(String name) {
		if (name == null || !SQL_IDENTIFIER.matcher(name).matches()) {
			throw new IllegalArgumentException("Invalid identifier: " + name);
		}
		return name;
	}
	public UGetFormsDaoImpl() {
		super(UGetFormsHome.UNIT_ID, UGetFormsModel.class);
	}

	@Override
	public String doGetCustID(DaoContext daoContext, UUID fContactId) {
		String sql = "select U_CustID from TcContact where FId = ?";
		// Returns whatever the executor yields for a single column; the contact id is bound as a
		// parameter.
		return getExecutor().getString(sql, new Object[] {fContactId});
	}

	@Override
	public void setSerialNo(DaoContext daoContext, UUID fId, String fTableName, String fSerialNo) {
		// Both names are concatenated into SQL below, so they are validated before any query is
		// built.
		checkIdentifier(fTableName);
		checkIdentifier(fSerialNo);
		//1.取號: 當日已用的最大流水號
		String sql="select Max(int(substr("+fSerialNo+",9,15))) as num  from "+fTableName+" where substr("+fSerialNo+",0,9) = datepart('ymd', now())";
		// The query takes the digits after the date prefix of each stored number for today and
		// returns their maximum.
		int num = Executor.getInstance().getInt(sql, new Object[] {});
		
		SimpleDateFormat d = new SimpleDateFormat("yyyyMMdd");
		System.out.println(d.format(new Date()));
		// The new number is today's yyyyMMdd followed by the next count padded to five digits, so
		// a maximum of 41 gives a suffix of 00042.
		String str = d.format(new Date()) + String.format("%05d", num + 1);
		
		
		//2.只更新尚無號碼的fId
		//3.update
		String insertSql = "update "+fTableName+" set "+fSerialNo+" = ?  where "+fSerialNo+" is null and FId = ?";
		// The is-null guard leaves a row that already has a number untouched, so calling this
		// twice for the same FId assigns only once.
		getExecutor().execute(insertSql, new Object[] {str,fId});
	}

	@Override
	public DataSet<Record> getInfoToText(DaoContext dc) {
		Date dNow = new Date();
		Date dBefore = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dNow);
		// Moving back one day gives the start of the window, which runs from yesterday 18:01 to
		// today 18:00.
		calendar.add(Calendar.DATE, -1);
		dBefore = calendar.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String defaultStartDate=sdf.format(dBefore)+" 18:01";
		String defaultEndDate=sdf.format(dNow)+" 18:00";
		String sql = " select F_Branch,F_Identify,FCreateTime,F_CreditCardNo,F_Address1,F_HomePhone,F_CompanyPhone,F_MobilePhone,F_SendWay,F_Number, F_SendAddress, F_RegisterAddress1,F_LiveAddress1,F_CompanyAddress1,F_Email1, F_RegisterAddress,F_LiveAddress,F_CompanyAddress,F_Email2 from TBBm1211A"
				+" where  U_CardLinkWay ='0' and FStatus in('AgentSign','End') "
				+ " and substr(char(FUpdateTime,2),0,17)>=? "
				+ " and substr(char(FUpdateTime,2),0,17) <=? ";
		// Rows must have link way '0', status AgentSign or End, and an update time inside the
		// window; the bounds are compared as text prefixes of the timestamps.
		DataSet<Record> list = Executor.getInstance().getDataSet(sql, new Object[] {defaultStartDate,defaultEndDate});
		return list;
	}
	/**
	 * 通用方法,获取数据表中FCreateTime在num日前的时间点之前一小时内且未结束的数据
	 * @param tableName 表名
	 * @param num 向前推算的日数
	 */
	@Override
	public DataSet<Record> getInfo(DaoContext dc, String tableName,int num) {
		Date date=new Date();
		// The reference point is whatever getBeforeDate computes for num days back from now.
		Date beforeDate=getWeekDays.getBeforeDate(date, num);
		DateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String beforetime= format.format(beforeDate);
		// Selects rows created within the hour ending at that point that are not in a finished
		// status, joined to their user's e-mail and name; the time is written into the SQL as a
		// literal.
		String sql = "select ts.FEmail,tbb.FCreateTime,ts.FName from "+tableName+" tbb "
				+" left join TsUser ts on tbb.FUserId = ts.FId "
				+" where char(tbb.FCreateTime,2)>= dateadd('hour', -1,'" + beforetime
			    + "')  and  char(tbb.FCreateTime,2)<='" + beforetime 
			    +"' and tbb.FStatus not in ('End','END1','Finish')";
		DataSet<Record> list = Executor.getInstance().getDataSet(sql, new Object[] {});
		return list;
	}
	
	/**
	 * 通用方法,根据表的名称在TsUnit中获取相对应的中文
	 * @param tableName 表名
	 */
	@Override
	public String getTableName(String tableName) {
		// Returns the unit's display name for the given table, looked up by exact table name.
		String sql="select FName from TsUnit where FTable=?";
		String FName=Executor.getInstance().getString(sql, new Object[] {tableName});
		return FName;
	}

	/**
	 * 通用方法,根据表名和日期获取相对应的数据
	 * @param tableName 表名
	 * @param Time 时间字段
	 * @param day 当前日期的前几日(0-今日,1-前日)
	 * @param type 所需执行的sql语句的形式
	 * 				0-根据时间段直接查询数据表
	 * 				1-根据时间段在关系表中查询所需数据的FId,在通过FId查询数据表
	 * 				2-根据数据表的FId在关系表中查询FActivityCodeId,在通过FActivityCodeId查询数据表
	 * 				3-根据数据表的FId在关系表中查询到对应的数据的FActivityCatalogId,在通过FActivityCatalogId查询数据表
	 */
	@Override
	public DataSet<Record> getInformation(DaoContext dc, String tableName, String Time, int day, int type) {
		Date dNow = new Date();
		Date dBefore = new Date();
		Calendar calendar = Calendar.getInstance();
		//编写sql语句的方式不同
		//0:00之前的数据需要查询当前的日期;0:00之后的日期需要分别查询当日、前日的数据
		//日期的起始时间分别以18：00，18：01分为起始日期，截止日期
		if (day == 0) {
			calendar.setTime(dNow);
			calendar.add(Calendar.DATE, -1);
			dBefore = calendar.getTime();
		} else if (day > 0) {
			calendar.setTime(dNow);
			calendar.add(Calendar.DATE, -day);
			dNow = calendar.getTime();
			calendar.add(Calendar.DATE, -1);
			dBefore = calendar.getTime();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String StartTime = sdf.format(dBefore) + " 18:01";
		String EndTime = sdf.format(dNow) + " 18:00";

		DataSet<Record> list = null;
		// tableName and Time are concatenated into the SQL unchecked, while the two bounds are
		// bound as parameters.
		if (type == 0) {
			String sql = "select * from " + tableName + " where" 
					+ " substr(char("+ Time + ",2),0,17)>=?" 
					+ " and substr(char(" + Time+ ",2),0,17)<=?";

			list = Executor.getInstance().getDataSet(sql, new Object[] { StartTime, EndTime });
		} else if (type == 1) {
			String sql = "select * from " + tableName + " where" 
					+ " FId in(select FCallLogId from TtActivityLog where" 
					+ " substr(char("+ Time + ",2),0,17)>=?"
					+ "  and substr(char(" + Time + ",2),0,17)<=? )";
			list = Executor.getInstance().getDataSet(sql, new Object[] { StartTime, EndTime });
		} else if (type == 2) {
			String sql = "select * from " + tableName + " where" 
					+ " FId in(select FActivityCodeId from TtActivityLog where" 
					+ " substr(char("+ Time + ",2),0,17)>=?" 
					+ "  and substr(char(" + Time + ",2),0,17)<=? )";
			list = Executor.getInstance().getDataSet(sql, new Object[] { StartTime, EndTime });
		} else{
			String sql = "select * from " + tableName + " where" 
					+ " FId in(select FActivityCatalogId from TtActivityCode where" 
					+ " FId in(select FActivityCodeId from TtActivityLog" 
					+ " where substr(char("+ Time + ",2),0,17)>=?" 
					+ "  and substr(char(" + Time+ ",2),0,17)<=?))";
			list = Executor.getInstance().getDataSet(sql, new Object[] { StartTime, EndTime });
		}
		return list;
	}

	
	/**
	 * 获取外系统昨日营销邮件的相关信息
	 */
	@Override
	public DataSet<Record> getCustomerInfo(DaoContext daoContext) {
		Date dNow = new Date();
		Date dBefore = new Date();
		Calendar calendar = Calendar.getInstance();// 获取日历
		calendar.setTime(dNow);// 设置现在的时间
		// The window covers all of yesterday, from 00:00 to 23:59.
		calendar.add(Calendar.DATE, -1);
		dBefore = calendar.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String defaultStartDate=sdf.format(dBefore)+" 00:00";
		String defaultEndDate=sdf.format(dBefore)+" 23:59";
		// Rows with an empty ID are skipped, and distinct removes duplicate ID, NAME and BIRTHDAY
		// combinations.
		String sql="select distinct ID,NAME,BIRTHDAY from CUST_DATA where ID <> '' "
				+ "and substr(char(CreateTime,2),0,17)>=?  and substr(char(CreateTime,2),0,17) <=? ";
		DataSet<Record> list = Executor.getInstance("Taiki").getDataSet(sql, new Object[] {defaultStartDate,defaultEndDate});
		return list;
	}

	/**
	 * 将邮件信息导入到T0E联系人
	 */
	@Override
	public void insertContact(DaoContext daoContext, List<Object[]> contacts) {
		// Each Object[] must hold customer id, name and birthday in that order; FId is generated
		// by the database.
		String insertsql="insert into TcContact(FId,U_CustID,U_CustName,U_CreditCustBirth) values(uuid(),?,?,?)";
		Executor.getInstance().executeBatch(insertsql, contacts);
	}
	
	/**
	 * 判断该联系人的身份证是否存在
	 */
	@Override
	public int isExist(DaoContext daoContext, String ID) {
		String sql="select count(FId) as a from TcContact where U_CustID=?";
		// Returns the row count for that customer id.
		int result=Executor.getInstance().getInt(sql, new Object[] {ID});
		return result;
	}
	/**
	 * 若身份证存在则修改联系人信息
	 */
	@Override
	public void updateContact(DaoContext daoContext, List<Object[]> contacts) {
		// Parameter order differs from the insert: each Object[] must be name, birthday, then
		// customer id.
		String sql="update TcContact set U_CustName=?,U_CreditCustBirth=? where U_CustId=?";
		Executor.getInstance().executeBatch(sql, contacts);
	}

	@Override
	public DataResult getTrackUnitJson(DaoContext dc, UUID trackId) {
	    String selectSql = " select FUnitId,FObjectId from TtServicetTrack where FId = ? ";
	    DataSet<Record> ds = getExecutor().getDataSet(selectSql, new Object[] {trackId});
	    DataResult dr = new DataResult();
	    // When no track row is found, the result comes back empty, without objectId or unitCode.
	    if(ds!=null &&ds.size()>0){
	        Record rd = ds.get(0);
	        String unitId = rd.getString("FUnitId");
	        String objectId = rd.getString("FObjectId");
	        dr.put("objectId", objectId);
	        // editId and unitCode are set only when both the unit id and the object id are
	        // non-empty.
	        if(!StringUtil.isEmpty(unitId)&&!StringUtil.isEmpty(objectId)){
	            // Unit ids are compared ignoring case.
	            if(unitId.equalsIgnoreCase("f3ae5199-fcbb-425a-b879-7eec4c7e846c"))
	            {
	                KnowledgeModel model = KnowledgeHome.getDao().getItem(dc, UUID.fromString(objectId));
	                UUID editId = model.getEditId();
	                // When the loaded record has no edit id, a fixed UUID is used instead.
	                if(editId==null){
	                    editId = UUID.fromString("F3AE5199-fcbb-425a-b879-7eec4c7e846c");
	                }
	                dr.put("editId", editId);
	                dr.put("unitCode", "Ecp.Knowledge");
	            }else if(unitId.equalsIgnoreCase("32c8c225-2422-4a20-9e4d-1947f0548a1a")){
	                dr.put("editId", "");
	                dr.put("unitCode", "Ecp.ServiceRequest");
	            }else if(unitId.equalsIgnoreCase("47a60f3c-165f-4fbb-a877-1a5baafb48a1")){
	                TaskModel model = TaskHome.getDao().getItem(dc, UUID.fromString(objectId));
                    UUID editId = model.getEditId();
                    if(editId==null){
                        editId = UUID.fromString("47a60f3c-165f-4fbb-a877-1a5baafb48a1");
                    }
	                dr.put("editId", editId);
	                dr.put("unitCode", "Ecp.Task");
	            }else if(unitId.equalsIgnoreCase("00000000-0000-0000-0001-020000001002")){
	                dr.put("editId", "");
                    dr.put("unitCode", "Ecp.Contact");
	            }else if(unitId.equalsIgnoreCase("eadbf3f3-d5ec-4131-8af2-c3201d9fe602")){
	                dr.put("editId", "");
                    dr.put("unitCode", "User.RMA");
	            }else{
	                String unitCode = getUnitCode(unitId);
	                dr.put("editId", "");
                    dr.put("unitCode", unitCode);
	            }
	        }
	    }
  
        return dr;
	}
	
	/**
	 * Returns the FCode of the unit whose FId matches, as the executor yields it.
	 */
	private String getUnitCode(String unitId){
	    String sql = "select FCode from TsUnit where FId=?";
	    String FCode = getExecutor().getString(sql, new Object[]{unitId});
	    return FCode;
	}

	
}
