/*
 * Runs the service-level stored procedure against a caller-chosen data source and returns its
 * figures as a data result. ServiceLevel reads the data source id and three string arguments from
 * the JSON arguments and calls the procedure with them. It copies nine columns of the returned
 * rows into a JSON object under fixed keys and merges that object into the result. The statement
 * and connection are opened only inside the try block and are closed in its finally, whether the
 * method returns or rethrows.
 */
package com.welnovex.TBB.mServiceLevel.service.impl;

import com.welnovex.TBB.mServiceLevel.mServiceLevelHome;
import com.welnovex.TBB.mServiceLevel.model.mServiceLevelModel;
import com.welnovex.TBB.mServiceLevel.service.mServiceLevelService;
import com.jeedsoft.common.advanced.db.ConnectionHome;
import com.jeedsoft.common.basic.util.JsonUtil;
import com.jeedsoft.quicksilver.base.service.impl.EntityServiceImpl;
import com.jeedsoft.quicksilver.base.type.DaoContext;
import com.jeedsoft.quicksilver.base.type.DataResult;
import com.jeedsoft.quicksilver.base.type.JsonResult;
import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.jeedsoft.quicksilver.parameter.ParameterHome;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class mServiceLevelServiceImpl extends EntityServiceImpl<mServiceLevelModel> implements mServiceLevelService{
	
		private static final Logger logger = LoggerFactory.getLogger(mServiceLevelServiceImpl.class);
		JsonResult result = new JsonResult();
		/**
		 * Overwritten with the CinCorpVccId system parameter on each ServiceLevel call and kept on
		 * the shared instance; the method itself only logs it.
		 */
		String vccid=null;
		boolean success = false;
		
		public mServiceLevelServiceImpl() {
			super(mServiceLevelHome.UNIT_ID, mServiceLevelModel.class);
		}
		
		public DataResult ServiceLevel(ServiceContext serviceContext, JSONObject args) {
			
			logger.info("[-----version 20220324_02-----]");
			logger.info("[-----ServiceLevel Start-----]");
			logger.info("[-----QueryTokenTSP_args-----]:".concat(args.toString()));
			vccid = ParameterHome.getDao().getSystemParameter(DaoContext.getDefaultInstance(), "CinCorpVccId");
			logger.info("vccid(企業接入號):" + vccid);
			DataResult dataResult = new DataResult();
			// Read outside the try block, so a missing or non-string DatasourceID escapes as
			// org.json's JSONException or a ClassCastException instead of the wrapped
			// RuntimeException thrown below.
			String dataSourceId = (String) args.get("DatasourceID");
			Connection conn = null;
			CallableStatement stmt = null;
			// call SP
			try {
				conn = ConnectionHome.getConnection(dataSourceId);
				String sql = "{call usp_compute_servicelavel(?, ? ,?)}";
				stmt = conn.prepareCall(sql);
				// set input parameter
				stmt.setString(1, (String) args.get("ServiceSLT"));
				stmt.setString(2, (String) args.get("Date_Start"));
				stmt.setString(3, (String) args.get("Date_End"));

				// execute SP
				ResultSet rs = stmt.executeQuery();
				JSONObject newJson = new JSONObject();
				// Every row writes the same nine keys, so when several rows have a non-null first
				// column the last one wins; with no rows the JSON stays empty.
				while (rs.next()) {
					// A null first column is treated as no data: the row is only logged and none
					// of its columns are copied.
					if(rs.getString(1) != null) {
						 JsonUtil.put(newJson, "SLTInCallCnt", rs.getString(1));
						 JsonUtil.put(newJson, "InCallCnt", rs.getString(2));
						 JsonUtil.put(newJson, "SLTInCallAnsCnt", rs.getString(3));
						 JsonUtil.put(newJson, "NotSLTInCallAnsCnt", rs.getString(4));
						 JsonUtil.put(newJson, "SLTInCallLost", rs.getString(5));
						 JsonUtil.put(newJson, "NotSLTInCallLost", rs.getString(6));
						 JsonUtil.put(newJson, "InCallLost", rs.getString(7));
						 JsonUtil.put(newJson, "U_O_ServiceLevel", rs.getString(8));
						 JsonUtil.put(newJson, "InCallLostPercen", rs.getString(9));
						 logger.info("25秒內接聽掛斷通數(SLTInCallCnt) = " + rs.getString(1));
						 logger.info("總通數(InCallCnt) = " + rs.getString(2));
						 logger.info("SLT內接聽通數(SLTInCallAnsCnt) = " + rs.getString(3));
						 logger.info("SLT外接聽通數(NotSLTInCallAnsCnt) = " + rs.getString(4));
						 logger.info("SLT內掛斷通數(SLTInCallLost) = " + rs.getString(5));
						 logger.info("SLT外掛斷通數(NotSLTInCallLost) = " + rs.getString(6));
						 logger.info("掛斷通數(InCallLost) = " + rs.getString(7));
						 logger.info("服務水準(U_O_ServiceLevel) = " + rs.getString(8));
						 logger.info("掛斷率(InCallLostPercen) = " + rs.getString(9));
					}else {
						logger.info("查無任何資料");
					}
	
					
				}
				if(newJson instanceof JSONObject) {
					
						dataResult.putAll(newJson);
						
				}else {
					dataResult = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				StringWriter errors = new StringWriter();
				e.printStackTrace(new PrintWriter(errors));
				logger.error("[mServiceLevelServiceImpl] [ServiceLevel] selectData Error: " + e.getMessage() + errors.toString());
				// The failure is logged with its full stack trace and rethrown unchecked, so
				// callers get no partial result.
				throw new RuntimeException(e);
			} finally {
				// The statement is closed first and the connection in a nested finally, so a
				// failed statement close still lets the connection close; close errors are
				// ignored.
				try {
					if (stmt != null) {
						stmt.close();
					}
				} catch (Exception ep) {
				} finally {
					if (conn != null) {
						try {
							conn.close();
						} catch (SQLException e) {
						}
					}
				}
			}
			
			return dataResult;
		}

		
}
