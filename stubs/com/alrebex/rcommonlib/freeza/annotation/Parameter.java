// Stand-in for the RX SDK (an ad service, not rebuilt): called members only.
package com.alrebex.rcommonlib.freeza.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Parameter {
    String columnName();
}
