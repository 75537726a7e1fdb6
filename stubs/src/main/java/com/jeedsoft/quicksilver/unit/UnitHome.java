// Stand-in for the platform's UnitHome: units in TsUnit (code, name, table).
package com.jeedsoft.quicksilver.unit;

import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;
import com.jeedsoft.quicksilver.unit.model.UnitModel;

import java.util.UUID;

public class UnitHome {
    public static final UUID UNIT_ID = UUID.fromString("5a000000-0000-0000-0000-000000000001");
    private static final EntityDaoImpl<UnitModel> DAO = new EntityDaoImpl<UnitModel>(UNIT_ID, UnitModel.class);

    public static EntityDaoImpl<UnitModel> getDao() {
        return DAO;
    }
}
