/*
 * Runs the module's SQL through the inherited executor. It covers status updates on a caller-named
 * table, lookups in TBBm12111Delay and TcKnowledge, the numbering fields of TcKnowledge, and
 * role-membership counts over TsRoleUser. Values are bound as parameters. The table name in
 * updateFStatus is checked against an identifier pattern before it is joined into the statement
 * text.
 */
package com.welnovex.tbb.m12111adelay.dao.impl;

import com.welnovex.tbb.m12111adelay.dao.m12111ADelayDao;
import com.welnovex.tbb.m12111adelay.m12111ADelayHome;
import com.welnovex.tbb.m12111adelay.model.m12111ADelayModel;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;
import com.jeedsoft.quicksilver.base.type.DaoContext;

import java.util.UUID;

public class m12111ADelayDaoImpl extends EntityDaoImpl<m12111ADelayModel> implements m12111ADelayDao {
    public m12111ADelayDaoImpl() {
        super(m12111ADelayHome.UNIT_ID, m12111ADelayModel.class);
    }

	@Override
	public int updateFStatus(String table,UUID entityId, String FStatus) {
		System.out.println("FId="+entityId);
		 System.out.println("FStatus="+FStatus);
		//表名拼接进SQL，只接受合法标识符
		if (table == null || !table.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			return 0;
		}
		String sql = "update "+table+" set FStatus=? where FId = ?";
		// Returns how many rows matched FId, which is 0 when none do.
		int rows = getExecutor().update(sql, new Object[] {FStatus,entityId});
		System.out.println("ss=="+rows);
		return rows;
	}
	//查询当前代办对象
	@Override
	public DataSet<m12111ADelayModel> queryDelay(DaoContext dc,String entityId){
		 String sql = "select * from TBBm12111Delay where F_tbb = ?";
	            // entityId is matched against F_tbb, not FId, so several rows can come back; the
	            // service uses only the first.
	            return getExecutor().getDataSet(m12111ADelayModel.class, sql, new Object[] {entityId});
	}
	//查询表
	@Override
	public Record queryKnowledge(DaoContext dc,UUID entityId){
		
		 String sql = "select * from TcKnowledge where FId = ?";
		 	return getExecutor().getRecord(sql, new Object[] {entityId});
	}
	//序号修改
	@Override
	public int update(String IDNumber, String FId) {
		String sql = "update TcKnowledge set F_IDNumber= ?  where  FId= ?";
		return getExecutor().update(sql, new Object[] {IDNumber,FId});
	}
	//条数
	@Override
	public int count(String Time) {
		String sql = "select count(*) from TcKnowledge where F_Publish= ?";
		// Matches on string equality of F_Publish, so only rows stored with exactly this Time
		// value are counted.
		return getExecutor().getInt(sql, new Object[] {Time});
	}
	//最大编号
	@Override
	public String max(String Time) {
		String sql = "select max(F_IDNumber) from TcKnowledge where F_Publish= ?";
		return getExecutor().getString(sql, new Object[] {Time});
	}
	
	
	//取消编号
	@Override
	public int clean(String FId) {
		// Both numbering fields are set to null together; returns 0 when no row has this FId.
		String sql = "update TcKnowledge set F_Publish =null,F_IDNumber=null  where  FId= ?";
		return getExecutor().update(sql, new Object[] {FId});
	}
	
	//判断用户是否属于管理员角色
	@Override
	public int select(String userId) {
		// The inner query lists each user once, so the outer count for one user is 0 or 1 even
		// when they hold several of the listed roles.
		String sql = "select count(*) as num from(select distinct  FUserId from TsRoleUser where FRoleId in ('00000000-0000-0000-1004-000000000002','FEBF59AB-79A2-4102-BA2C-2379FE06FD1E','F179452A-851F-4F8C-9CC0-C4F55512D92B')) T where T.FUserId =?";
		int num = getExecutor().getInt(sql, new Object[] {userId});
		System.out.println("是否执行："+num);
		return num;
	}
	
	//判断用户是否属于指定角色
		@Override
		public int selectRole(UUID userId) {
			String sql = "select count(*) as num from(select distinct  FUserId from TsRoleUser  where FRoleId in ('D1A4BD4E-87D0-4833-A596-5ADCDBEE4ABD','1C5A1FA7-9CF0-4AED-A98B-F1E65E73C28C')) T where T.FUserId =?";
			// Same distinct-user counting as select, but over a different role list and with a
			// UUID parameter.
			int num = getExecutor().getInt(sql, new Object[] {userId});
			System.out.println("是否执行："+num);
			return num;
		}
		
    
}
