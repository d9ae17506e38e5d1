/*
 * Matches a request path against the annotations on a controller's methods and wraps the chosen
 * method in MethodInfo. MethodInfo reports the method's authentication flag, produced type and
 * body type, and it calls the method. Lookups return null when nothing matches. invoke fills
 * parameters by type from the objects it is given and runs Kotlin suspend methods to completion on
 * the calling thread.
 */
package ru.mirivex.restserver.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.mirivex.restserver.annotations.Produces;
import ru.mirivex.restserver.annotations.RequiresAuthentication;
import ru.mirivex.restserver.server.protocol.RequestInfo;
import ru.mirivex.restserver.server.protocol.ResponseInfo;

/**
 * Finds controller methods by annotation and calls them
 */
public class ReflectionUtils {

    /**
     * The method annotated with methodAnnotation whose path matches; {x} parts match one path segment
     */
    public static MethodInfo getDeclaredMethodInfo(Object instance, Class controllerClass, Class methodAnnotation, String path) {
        // Holds the best placeholder match so far; an exact match returns at once, ahead of any
        // pattern.
        MethodInfo pattern = null;
        for (Method method : controllerClass.getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(methodAnnotation);
            if (annotation == null) {
                continue;
            }
            String value = annotationValue(annotation);
            if (value.equals(path)) {
                return new MethodInfo(instance, method, value);
            }
            // Of the patterns that match, the one with the fewest placeholders ("/{id}/items/cancel" before
            // "/{id}/items/{itemId}")
            if (value.contains("{") && path.matches(value.replaceAll("\\{.*?\\}", "[^/]+"))
                    && (pattern == null || value.split("\\{").length < pattern.annotationValue.split("\\{").length)) {
                // Example: "/{id}/items/{itemId}" becomes the regex "/[^/]+/items/[^/]+" and
                // splits on "{" into 3 parts, while "/{id}/items/cancel" splits into 2, so the
                // latter wins for "/5/items/cancel"; a tie keeps the earlier one.
                pattern = new MethodInfo(instance, method, value);
            }
        }
        return pattern;
    }

    /**
     * Returns the first method that carries the annotation, with no path, so its annotation value
     * is left null.
     */
    public static MethodInfo getDeclaredMethodInfo(Object instance, Class controllerClass, Class annotation) {
        for (Method method : controllerClass.getDeclaredMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                return new MethodInfo(instance, method, null);
            }
        }
        return null;
    }

    private static String annotationValue(Annotation annotation) {
        try {
            // Calls the annotation's own value() reflectively, so any annotation with a String
            // value works here.
            return (String) annotation.annotationType().getMethod("value").invoke(annotation);
        } catch (ReflectiveOperationException e) {
            // An annotation without value() yields "", which only an empty path equals.
            return "";
        }
    }

    public static class MethodInfo {
        private final Object instance;
        private final Method method;
        private final String annotationValue;

        MethodInfo(Object instance, Method method, String annotationValue) {
            this.instance = instance;
            this.method = method;
            this.annotationValue = annotationValue;
            // This lets private controller methods be invoked.
            method.setAccessible(true);
        }

        public String getName() {
            return method.getName();
        }

        public boolean isRequiresAuthentication() {
            return method.isAnnotationPresent(RequiresAuthentication.class);
        }

        /**
         * No method declares the content type it accepts
         */
        public String getAccept() {
            return null;
        }

        public String getProduces() {
            Produces produces = method.getAnnotation(Produces.class);
            return produces == null || produces.value().length == 0 ? null : produces.value()[0];
        }

        /**
         * The type of the request body: the parameter that is neither request, response nor continuation
         */
        public Class getParamClass() {
            // Example: a method taking (RequestInfo, Foo, Continuation) gives Foo; if no other
            // parameter exists, the method takes no body and the result is null.
            for (Class type : method.getParameterTypes()) {
                if (type != RequestInfo.class && type != ResponseInfo.class && type != Continuation.class) {
                    return type;
                }
            }
            return null;
        }

        public String getAnnotationValue() {
            return annotationValue;
        }

        public boolean isVoidResult() {
            return method.getReturnType() == void.class;
        }

        private boolean isSuspend() {
            Class[] types = method.getParameterTypes();
            // A Kotlin suspend function takes its Continuation as the last JVM parameter, and that
            // is what this checks.
            return types.length > 0 && types[types.length - 1] == Continuation.class;
        }

        /**
         * Each parameter gets the first argument of its type, else null; a suspend method runs to its end.
         * Exceptions of the method come as InvocationTargetException.
         */
        public Object invoke(Object... args) throws Exception {
            Class[] types = method.getParameterTypes();
            // The continuation slot is left out of matching; runBlocking fills it below.
            int count = isSuspend() ? types.length - 1 : types.length;
            Object[] values = new Object[types.length];
            for (int i = 0; i < count; i++) {
                for (Object arg : args) {
                    // Null arguments never match, and a parameter with no matching argument stays
                    // null. Example: parameters (RequestInfo, Foo) with args (request, response,
                    // foo) get [request, foo].
                    if (types[i].isInstance(arg)) {
                        values[i] = arg;
                        break;
                    }
                }
            }
            if (!isSuspend()) {
                return method.invoke(instance, values);
            }
            // Blocks the calling thread until the method finishes. The block's own continuation is
            // passed as the last argument, so a suspension resumes into runBlocking and the final
            // value is returned from it.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                values[count] = continuation;
                try {
                    return method.invoke(instance, values);
                } catch (ReflectiveOperationException e) {
                    // The lambda cannot declare checked exceptions, so reflection failures are
                    // rethrown unchecked and leave runBlocking unchanged.
                    return ReflectionUtils.<RuntimeException>rethrow(e);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> Object rethrow(Throwable e) throws E {
        // The cast is erased, so any Throwable, checked or not, is thrown without being declared
        // or wrapped.
        throw (E) e;
    }
}
