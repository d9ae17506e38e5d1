/*
 * Declares an annotation whose value lists Throwable subclasses, empty by default.
 */
package org.springframework.web.bind.annotation;

public @interface ExceptionHandler {
    Class<? extends Throwable>[] value() default {};
}
