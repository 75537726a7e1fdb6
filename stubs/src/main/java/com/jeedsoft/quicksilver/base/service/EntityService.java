// Stand-in for the platform's EntityService; it declares nothing that the parts call.
package com.jeedsoft.quicksilver.base.service;

import com.jeedsoft.quicksilver.base.model.EntityModel;

public interface EntityService<T extends EntityModel> {
}
