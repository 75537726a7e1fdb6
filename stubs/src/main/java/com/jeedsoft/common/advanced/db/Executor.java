// Stand-in for the platform's SQL executor: JDBC on MariaDB, one connection a call.
package com.jeedsoft.common.advanced.db;

import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.common.basic.util.Cast;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Executor {
    // One level of nested parentheses inside a function's arguments.
    private static final String ARGS = "((?:[^()]|\\([^()]*\\))*?)";

    private final String dataSourceId;

    private Executor(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public static Executor getInstance() {
        return getInstance("default");
    }

    public static Executor getInstance(String dataSourceId) {
        return new Executor(dataSourceId);
    }

    /**
     * Turns the platform's neutral SQL functions into MariaDB's: char(col,2) is the time as
     * yyyy-MM-dd HH:mm:ss, substr(s,0,n) the first n-1 characters, int(x) a number,
     * datepart('ymd',d) yyyyMMdd and dateadd(unit,n,d) adds n units to d.
     */
    static String translate(String sql) {
        return sql.replaceAll("(?i)\\bchar\\(\\s*([\\w.]+)\\s*,\\s*2\\s*\\)", "date_format($1,'%Y-%m-%d %H:%i:%s')")
                .replaceAll("(?i)\\bsubstr\\(" + ARGS + ",\\s*0\\s*,\\s*(\\d+)\\s*\\)", "substr($1,1,$2-1)")
                .replaceAll("(?i)\\bint\\(" + ARGS + "\\)", "cast($1 as signed)")
                .replaceAll("(?i)\\bdatepart\\('ymd',\\s*" + ARGS + "\\)", "date_format($1,'%Y%m%d')")
                .replaceAll("(?i)\\bdateadd\\('(\\w+)',\\s*(-?\\d+),\\s*('[^']*'|[\\w.]+)\\)", "date_add($3, interval $2 $1)");
    }

    private interface Work<R> {
        R run(PreparedStatement ps) throws Exception;
    }

    private <R> R run(String sql, Work<R> work) {
        try (Connection conn = ConnectionHome.getConnection(dataSourceId);
                PreparedStatement ps = conn.prepareStatement(translate(sql))) {
            return work.run(ps);
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
        }
    }

    private static void bind(PreparedStatement ps, Object[] args) throws SQLException {
        for (int i = 0; args != null && i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof UUID) {
                arg = arg.toString();
            } else if (arg instanceof Date) {
                arg = new Timestamp(((Date) arg).getTime());
            }
            ps.setObject(i + 1, arg);
        }
    }

    public DataSet<Record> getDataSet(String sql, Object... args) {
        return getDataSet(Record.class, sql, args);
    }

    public <T extends Record> DataSet<T> getDataSet(Class<T> modelClass, String sql, Object... args) {
        return run(sql, ps -> {
            bind(ps, args);
            DataSet<T> ds = new DataSet<T>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    T model = modelClass.getDeclaredConstructor().newInstance();
                    model.putAll(new Record(rs));
                    ds.add(model);
                }
            }
            return ds;
        });
    }

    /**
     * The first row, or an empty Record when there is none.
     */
    public Record getRecord(String sql, Object... args) {
        DataSet<Record> ds = getDataSet(sql, args);
        return ds.isEmpty() ? new Record() : ds.get(0);
    }

    private Object getValue(String sql, Object[] args) {
        Record r = getRecord(sql, args);
        return r.isEmpty() ? null : r.values().iterator().next();
    }

    /**
     * The first column of the first row; 0 when it is missing or null.
     */
    public int getInt(String sql, Object... args) {
        Object value = getValue(sql, args);
        return value == null ? 0 : Integer.parseInt(value.toString());
    }

    public String getString(String sql, Object... args) {
        return Cast.toString(getValue(sql, args));
    }

    public int update(String sql, Object... args) {
        return run(sql, ps -> {
            bind(ps, args);
            return ps.executeUpdate();
        });
    }

    public void execute(String sql, Object... args) {
        update(sql, args);
    }

    public void executeBatch(String sql, Object[][] args) {
        executeBatch(sql, Arrays.asList(args));
    }

    public void executeBatch(String sql, List<Object[]> args) {
        run(sql, ps -> {
            for (Object[] row : args) {
                bind(ps, row);
                ps.addBatch();
            }
            return ps.executeBatch();
        });
    }
}
