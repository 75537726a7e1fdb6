/*
 * Action interface for UNoReceive entities, adding nothing to BusinessEntityAction.
 */
package com.welnovex.TBB.UNoReceive.action;

import com.welnovex.TBB.UNoReceive.model.UNoReceiveModel;
import com.jeedsoft.quicksilver.base.action.BusinessEntityAction;

public interface UNoReceiveAction extends BusinessEntityAction<UNoReceiveModel> {
}
