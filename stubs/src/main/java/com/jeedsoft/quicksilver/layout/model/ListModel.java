// Stand-in for the platform's ListModel: a row of TsList.
package com.jeedsoft.quicksilver.layout.model;

import com.jeedsoft.quicksilver.base.model.EntityModel;

import java.util.UUID;

public class ListModel extends EntityModel {
    private static final long serialVersionUID = 1L;

    public UUID getUnitId() {
        return getUuid("FUnitId");
    }
}
