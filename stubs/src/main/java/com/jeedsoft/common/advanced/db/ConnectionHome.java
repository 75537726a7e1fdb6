// Stand-in for the platform's connection registry: each data source id maps to a JDBC URL in stubs/settings.properties.
package com.jeedsoft.common.advanced.db;

import com.jeedsoft.quicksilver.parameter.ParameterHome;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConnectionHome {
    /**
     * Opens a new connection to the data source; an id without a "datasource.{id}.url" setting
     * throws.
     */
    public static Connection getConnection(String dataSourceId) throws SQLException {
        String url = ParameterHome.SETTINGS.getProperty("datasource." + dataSourceId + ".url");
        if (url == null) {
            throw new SQLException("Unknown data source: " + dataSourceId);
        }
        return DriverManager.getConnection(url);
    }
}
