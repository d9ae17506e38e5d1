/*
 * Kept at runtime, so the server's settings can be read from the annotated class through
 * reflection.
 */
package ru.mirivex.restserver.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * REST server: port, body converter, authentication and controllers
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RestServer {
    int port();

    /**
     * void.class, the default, stands for no converter, because an annotation member cannot
     * default to null.
     */
    Class converter() default void.class;

    /**
     * The same void.class convention: no authentication class given.
     */
    Class authentication() default void.class;

    Class[] controllers();
}
