// Stand-in for the platform's Closer: closes each non-null item and ignores what closing throws.
package com.jeedsoft.common.basic.util;

import java.io.Closeable;
import java.io.IOException;

public class Closer {
    public static void close(Closeable[] items) {
        for (Closeable item : items) {
            try {
                if (item != null) {
                    item.close();
                }
            } catch (IOException e) {
                // nothing left to do with it
            }
        }
    }
}
