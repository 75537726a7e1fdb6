/*
 * Binds the generic business-entity service base to UNoReceiveModel and adds no methods of its
 * own.
 */
package com.welnovex.TBB.UNoReceive.service.impl;

import com.welnovex.TBB.UNoReceive.UNoReceiveHome;
import com.welnovex.TBB.UNoReceive.model.UNoReceiveModel;
import com.welnovex.TBB.UNoReceive.service.UNoReceiveService;
import com.jeedsoft.quicksilver.base.service.impl.BusinessEntityServiceImpl;

/**
 * 未处理订单查询的简单描述
 */
public class UNoReceiveServiceImpl extends BusinessEntityServiceImpl<UNoReceiveModel> implements UNoReceiveService {
    /**
     * Constructor.
     */
    public UNoReceiveServiceImpl() {
        // Passes the same unit id and model class as UNoReceiveDaoImpl, so the service and the DAO
        // share one unit.
        super(UNoReceiveHome.UNIT_ID, UNoReceiveModel.class);
    }
}
