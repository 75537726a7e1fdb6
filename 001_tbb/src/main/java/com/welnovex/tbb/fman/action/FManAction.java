/*
 * Declares the five request entry points for FManModel entities on top of EntityAction; each takes
 * the call's ActionContext and answers with a DataResult, as implemented by FManActionImpl.
 */
package com.welnovex.tbb.fman.action;

import com.welnovex.tbb.fman.model.FManModel;
import com.jeedsoft.quicksilver.base.action.EntityAction;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.DataResult;

public interface FManAction extends EntityAction<FManModel> {   	
    DataResult insert(ActionContext ac);
    
    DataResult queryValue(ActionContext ac);
    DataResult queryCount(ActionContext ac);
    
    DataResult query(ActionContext ac);
    
    DataResult inserts(ActionContext ac);

}
