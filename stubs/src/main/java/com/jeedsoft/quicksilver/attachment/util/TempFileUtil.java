// Stand-in for the platform's TempFileUtil.
package com.jeedsoft.quicksilver.attachment.util;

import java.io.File;
import java.io.IOException;

public class TempFileUtil {
    public static File randomTempFile(String extension) throws IOException {
        return File.createTempFile("export", "." + extension);
    }
}
