// Stand-in for the platform's ExportServiceImpl: a unit's rows as SQL.
package com.jeedsoft.quicksilver.layout.service.impl;

import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.common.basic.util.Cast;
import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.jeedsoft.quicksilver.unit.UnitHome;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ExportServiceImpl {
    /**
     * One INSERT into the unit's table a row.
     */
    public String getSqlText(ServiceContext sc, UUID unitId, Iterable<? extends Record> rows) {
        String table = UnitHome.getDao().getItem(sc.getDaoContext(), unitId).getString("FTable");
        StringBuilder sql = new StringBuilder();
        for (Record row : rows) {
            List<String> values = new ArrayList<String>();
            for (Object value : row.values()) {
                values.add(value == null ? "NULL" : value instanceof Number ? value.toString()
                        : "'" + Cast.toString(value).replace("\\", "\\\\").replace("'", "''") + "'");
            }
            sql.append("insert into ").append(table).append("(").append(String.join(",", row.keySet()))
                    .append(") values(").append(String.join(",", values)).append(");\n");
        }
        return sql.toString();
    }
}
