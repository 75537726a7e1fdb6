package com.welnovex.TBB.UNoReceive.service;

import com.welnovex.TBB.UNoReceive.model.UNoReceiveModel;
import com.jeedsoft.quicksilver.base.service.BusinessEntityService;

/**
 * 未处理订单查询的简单描述
 */
public interface UNoReceiveService extends BusinessEntityService<UNoReceiveModel> {

}
