/*
 * Runs the SQL behind FManDao on the TBBFMan table through the inherited executor; inserts
 * generate a fresh random UUID string for FId and return null, while lookups map rows to
 * FManModel.
 */
package com.welnovex.tbb.fman.dao.impl;

import com.welnovex.tbb.fman.FManHome;
import com.welnovex.tbb.fman.dao.FManDao;
import com.welnovex.tbb.fman.model.FManModel;
import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;
import com.jeedsoft.quicksilver.base.type.DaoContext;

import java.util.UUID;

public class FManDaoImpl extends EntityDaoImpl<FManModel> implements FManDao {

	public FManDaoImpl() {
		super(FManHome.UNIT_ID, FManModel.class);
	}

	@Override
	public DataSet<FManModel> insert(DaoContext dc,String userId,String fSatisfy) {
		// A one-row batch whose columns are new FId, user and satisfaction, in placeholder order;
		// F_KnowOrNotice and F_KnowOrNoticeId are not set by this statement.
		Object[][] argsd = new Object[1][3];
		argsd[0][0] = UUID.randomUUID().toString();
		argsd[0][1] = userId;
		argsd[0][2] = fSatisfy;
		String sql ="insert into TBBFMan(FId,F_PFuser,F_Satisfy) values(?,?,?)";
		 getExecutor().executeBatch(sql, argsd);
		return null;
		
	}

	@Override
	public DataSet<FManModel> countItem(DaoContext dc,String F_Know1,String F_Know2) {
		// A count without GROUP BY yields exactly one row, aliased count, even when nothing
		// matches.
		String sql = "select count(*) as count from TBBFMan where F_KnowOrNotice=? and F_KnowOrNoticeId=?";
		DataSet<FManModel> ds= getExecutor().getDataSet(FManModel.class, sql, F_Know1
				,F_Know2);
		System.out.print(""+ds+"\n");
		return ds;
	}

	@Override
	public DataSet<FManModel> queryItem(DaoContext daoContext, String userId,
			String F_KnowOrNotice, String F_KnowOrNoticeId) {
		// Returns every row matching the user and both notice columns; the service uses only the
		// first.
		String sql ="select * from TBBFMan where F_PFuser=? and F_KnowOrNotice=? and F_KnowOrNoticeId=?";
		DataSet<FManModel> Know= getExecutor().getDataSet(FManModel.class, sql, userId,F_KnowOrNotice
				,F_KnowOrNoticeId);
		System.out.print(""+Know+"\n");
		return Know;
	}

	@Override
	public DataSet<FManModel> queryData(DaoContext dc,  UUID entityId) {
		String sql="select * from TBBFMan where FId=?";
		return getExecutor().getDataSet(FManModel.class, sql,entityId);
	}

	@Override
	public DataSet<FManModel> inserts(DaoContext dc, String FEditId, String FId) {
		// The FId argument lands in F_KnowOrNoticeId while the FId column gets a new UUID; FEditId
		// goes into F_KnowOrNotice, and user and satisfaction are not set here.
		Object[][] argsd = new Object[1][3];
		argsd[0][0] = UUID.randomUUID().toString();
		argsd[0][1] = FEditId;
		argsd[0][2] = FId;
		String sql="insert into TBBFMan(FId,F_KnowOrNotice,F_KnowOrNoticeId) values(?,?,?)";
		getExecutor().executeBatch(sql, argsd);
		System.out.print(""+FEditId+"\n"+FId);
		return null;
	}

}
