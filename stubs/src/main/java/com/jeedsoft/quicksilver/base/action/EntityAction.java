// Stand-in for the platform's EntityAction; it declares nothing that the parts call.
package com.jeedsoft.quicksilver.base.action;

import com.jeedsoft.quicksilver.base.model.EntityModel;

public interface EntityAction<T extends EntityModel> {
}
