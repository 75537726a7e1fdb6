// Stand-in for the platform's DaoContext: the stand-in keeps no per-call state in it.
package com.jeedsoft.quicksilver.base.type;

public class DaoContext {
    private static final DaoContext DEFAULT = new DaoContext();

    public static DaoContext getDefaultInstance() {
        return DEFAULT;
    }
}
