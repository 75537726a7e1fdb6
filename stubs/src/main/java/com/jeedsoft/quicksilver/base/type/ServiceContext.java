// Stand-in for the platform's ServiceContext: no signed-in user, the default DaoContext.
package com.jeedsoft.quicksilver.base.type;

import java.util.UUID;

public class ServiceContext {
    private static final ServiceContext DEFAULT = new ServiceContext();

    public static ServiceContext getDefaultInstance() {
        return DEFAULT;
    }

    public DaoContext getDaoContext() {
        return DaoContext.getDefaultInstance();
    }

    public UUID getUserId() {
        return null;
    }
}
