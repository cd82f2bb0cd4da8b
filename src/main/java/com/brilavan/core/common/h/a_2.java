/*
 * Base of the shared helpers: one instance per class, made on first use.
 */
package com.brilavan.core.common.h;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static final Map<Class<?>, a_2> instances = new HashMap<>();

    public static synchronized a_2 getInstance(Class<? extends a_2> type) {
        a_2 instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instances.put(type, instance);
        }
        return instance;
    }
}
