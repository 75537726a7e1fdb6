// Stand-in for the platform's BusinessEntityService; it declares nothing that the parts call.
package com.jeedsoft.quicksilver.base.service;

import com.jeedsoft.quicksilver.base.model.EntityModel;

public interface BusinessEntityService<T extends EntityModel> extends EntityService<T> {
}
