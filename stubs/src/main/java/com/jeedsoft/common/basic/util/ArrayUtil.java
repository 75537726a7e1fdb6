// Stand-in for the platform's ArrayUtil.
package com.jeedsoft.common.basic.util;

import java.lang.reflect.Array;
import java.util.Collection;

public class ArrayUtil {
    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Class<T> type, Collection<? extends T> items) {
        return items.toArray((T[]) Array.newInstance(type, items.size()));
    }
}
