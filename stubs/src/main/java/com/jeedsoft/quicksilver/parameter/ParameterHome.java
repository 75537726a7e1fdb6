// Stand-in for the platform's ParameterHome: system parameters, and the stand-in's own settings
// (data sources, ports, folders), all read from stubs/settings.properties.
package com.jeedsoft.quicksilver.parameter;

import com.jeedsoft.quicksilver.base.type.DaoContext;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public class ParameterHome {
    public static final Properties SETTINGS = new Properties();
    private static final Dao DAO = new Dao();

    static {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/settings.properties"), StandardCharsets.UTF_8)) {
            SETTINGS.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Dao getDao() {
        return DAO;
    }

    public static class Dao {
        public String getSystemParameter(DaoContext dc, String name) {
            return SETTINGS.getProperty(name);
        }
    }
}
