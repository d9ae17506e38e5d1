package ru.mirivex.restserver.server.exceptions;

/**
 * A class lacks an annotation the server needs
 */
public class NoAnnotationException extends RuntimeException {
    public NoAnnotationException(String className, String annotationName) {
        super(className + " has no @" + annotationName);
    }
}
