/*
 * Declares data access for the module beyond the inherited entity operations. The int from an
 * update method is an affected row count, while count, select and selectRole return SQL counts.
 */
package com.welnovex.tbb.m12111adelay.dao;

import com.welnovex.tbb.m12111adelay.model.m12111ADelayModel;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.quicksilver.base.dao.BusinessEntityDao;
import com.jeedsoft.quicksilver.base.type.DaoContext;

import java.util.UUID;

public interface m12111ADelayDao extends BusinessEntityDao<m12111ADelayModel> {
	//修改状态
	public int updateFStatus(String table,UUID entityId, String FStatus);
	/**
	 * Matches entityId against F_tbb and may return several rows.
	 */
	public DataSet<m12111ADelayModel> queryDelay(DaoContext dc,String entityId);
	public Record queryKnowledge(DaoContext dc,UUID entityId);
	//序号
	public int update(String IDNumber, String FId);
	//条数
	public int count(String Time);
	//最大编号
	public String max(String Time);
	//取消编号
	public int clean(String FId);
	//管理员
	public int select(String userId);
	//判断用户是否属于指定角色
	public int selectRole(UUID userId);
	
}
