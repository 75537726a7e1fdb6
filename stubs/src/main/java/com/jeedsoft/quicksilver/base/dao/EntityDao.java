// Stand-in for the platform's EntityDao; it declares nothing that the parts call.
package com.jeedsoft.quicksilver.base.dao;

import com.jeedsoft.quicksilver.base.model.EntityModel;

public interface EntityDao<T extends EntityModel> {
}
