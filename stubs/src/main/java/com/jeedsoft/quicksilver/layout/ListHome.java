// Stand-in for the platform's ListHome: lists in TsList, their title columns in TsListField.
package com.jeedsoft.quicksilver.layout;

import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.quicksilver.base.dao.impl.EntityDaoImpl;
import com.jeedsoft.quicksilver.base.type.DaoContext;
import com.jeedsoft.quicksilver.layout.model.ListModel;
import com.jeedsoft.quicksilver.unit.model.FieldModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ListHome {
    public static final UUID UNIT_ID = UUID.fromString("5a000000-0000-0000-0000-000000000002");
    private static final Dao DAO = new Dao();

    public static Dao getDao() {
        return DAO;
    }

    /**
     * The stand-in keeps no per-user column choice, so userId is not read.
     */
    public static class Dao extends EntityDaoImpl<ListModel> {
        Dao() {
            super(UNIT_ID, ListModel.class);
        }

        public DataSet<FieldModel> getTitleFields(DaoContext dc, UUID listId, UUID userId) {
            return getExecutor().getDataSet(FieldModel.class, "select f.* from TsListField lf join TsField f on f.FId = lf.FFieldId"
                    + " where lf.FListId = ? order by lf.FIndex", listId);
        }

        /**
         * The unit's fields of those names, in their order; a name the unit lacks is left out.
         */
        public List<FieldModel> getTitleFields(DaoContext dc, UUID unitId, String[] fieldNames, UUID userId) {
            List<FieldModel> fields = new ArrayList<FieldModel>();
            for (String name : fieldNames) {
                fields.addAll(getExecutor().getDataSet(FieldModel.class, "select * from TsField where FUnitId = ? and FName = ?", unitId, name));
            }
            return fields;
        }
    }
}
