// Stand-in for the com.gjn.easytool utils (not served by any registry).
package com.gjn.easytool.utils;

import java.util.Collection;

public class ListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
