// Stand-in for the platform's DiskFileUtil: stored files live in the folder "diskfile.folder".
package com.jeedsoft.quicksilver.attachment.util;

import com.jeedsoft.quicksilver.parameter.ParameterHome;

import java.io.File;

public class DiskFileUtil {
    public static File getLocalFile(String pathName) {
        return new File(ParameterHome.SETTINGS.getProperty("diskfile.folder"), pathName);
    }
}
