/*
 * Field annotation, kept at runtime, that marks a field to hold a nice mock.
 */
package org.powermock.api.easymock.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MockNice {

    /**
     * Defaults to a one-element array holding an empty string.
     */
    String[] value() default {""};
}
