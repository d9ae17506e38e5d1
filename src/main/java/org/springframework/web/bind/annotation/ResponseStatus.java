// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.web.bind.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import org.springframework.http.HttpStatus;

@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseStatus {
    /**
     * Same meaning as code; a use site gives one or the other.
     */
    HttpStatus value() default HttpStatus.INTERNAL_SERVER_ERROR;

    HttpStatus code() default HttpStatus.INTERNAL_SERVER_ERROR;

    String reason() default "";
}
