// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.http;

/**
 * INTERNAL_SERVER_ERROR is there as the default status of ResponseStatus.
 */
public enum HttpStatus {
    OK,
    BAD_REQUEST,
    UNAUTHORIZED,
    NOT_FOUND,
    CONFLICT,
    INTERNAL_SERVER_ERROR,
    SERVICE_UNAVAILABLE
}
