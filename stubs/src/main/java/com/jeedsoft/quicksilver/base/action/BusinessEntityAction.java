// Stand-in for the platform's BusinessEntityAction; it declares nothing that the parts call.
package com.jeedsoft.quicksilver.base.action;

import com.jeedsoft.quicksilver.base.model.EntityModel;

public interface BusinessEntityAction<T extends EntityModel> extends EntityAction<T> {
}
