/*
 * Kept at runtime, so reflection can read it from controller methods.
 */
package ru.mirivex.restserver.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Content type of the response
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Produces {
    /**
     * getProduces takes only the first entry, and an empty array counts as no type.
     */
    String[] value();
}
