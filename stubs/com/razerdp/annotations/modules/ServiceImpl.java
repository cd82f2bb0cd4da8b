/*
 * Stand-in for the service annotation library (not served by the registries): marks a service
 * implementation. The registration itself is in META-INF/services.
 */
package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
