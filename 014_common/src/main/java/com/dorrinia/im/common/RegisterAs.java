package com.dorrinia.im.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the service interfaces a class should be registered as.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RegisterAs {

    /**
     * CLASS retention keeps this in class files but out of runtime reflection. Defaults to no
     * interfaces.
     */
    Class<? extends Service>[] interfaces() default {};
}
