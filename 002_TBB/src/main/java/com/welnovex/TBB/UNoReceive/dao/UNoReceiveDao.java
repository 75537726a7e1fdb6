package com.welnovex.TBB.UNoReceive.dao;

import com.welnovex.TBB.UNoReceive.model.UNoReceiveModel;
import com.jeedsoft.quicksilver.base.dao.BusinessEntityDao;

/**
 * 未处理订单查询的简单描述
 */
public interface UNoReceiveDao extends BusinessEntityDao<UNoReceiveModel> {

}
