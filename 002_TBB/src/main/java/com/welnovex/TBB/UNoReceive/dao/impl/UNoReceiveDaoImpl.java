/*
 * Binds the generic business-entity DAO base to UNoReceiveModel and adds no methods of its own.
 */
package com.welnovex.TBB.UNoReceive.dao.impl;

import com.welnovex.TBB.UNoReceive.UNoReceiveHome;
import com.welnovex.TBB.UNoReceive.dao.UNoReceiveDao;
import com.welnovex.TBB.UNoReceive.model.UNoReceiveModel;
import com.jeedsoft.quicksilver.base.dao.impl.BusinessEntityDaoImpl;

/**
 * 未处理订单查询的简单描述
 */
public class UNoReceiveDaoImpl extends BusinessEntityDaoImpl<UNoReceiveModel> implements UNoReceiveDao {
    /**
     * Constructor.
     */
    public UNoReceiveDaoImpl() {
        // Gives the base class its only settings: the unit id and the model class.
        super(UNoReceiveHome.UNIT_ID, UNoReceiveModel.class);
    }
}
