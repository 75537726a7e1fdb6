/*
 * Declares the entity action contract for the unit's model, adding one operation that turns an
 * action context into a service-level data result.
 */
package com.welnovex.TBB.mServiceLevel.action;

import com.welnovex.TBB.mServiceLevel.model.mServiceLevelModel;
import com.jeedsoft.quicksilver.base.action.EntityAction;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.DataResult;

public interface mServiceLevelAction extends EntityAction<mServiceLevelModel>{
	
	DataResult doServiceLevel(ActionContext ac);
}
