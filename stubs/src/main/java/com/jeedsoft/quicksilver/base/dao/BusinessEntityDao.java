// Stand-in for the platform's BusinessEntityDao; it declares nothing that the parts call.
package com.jeedsoft.quicksilver.base.dao;

import com.jeedsoft.quicksilver.base.model.EntityModel;

public interface BusinessEntityDao<T extends EntityModel> extends EntityDao<T> {
}
