// Stand-in for the platform's ExportHome.
package com.jeedsoft.quicksilver.layout;

import com.jeedsoft.quicksilver.layout.service.impl.ExportServiceImpl;

public class ExportHome {
    private static final ExportServiceImpl SERVICE = new ExportServiceImpl();

    public static ExportServiceImpl getService() {
        return SERVICE;
    }
}
