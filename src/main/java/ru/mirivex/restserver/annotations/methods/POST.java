/*
 * Runtime marker for controller methods. BaseRestServer looks it up for POST requests, and its
 * value defaults to empty.
 */
package ru.mirivex.restserver.annotations.methods;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求方式POST​
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface POST {
    String value() default "";
}
