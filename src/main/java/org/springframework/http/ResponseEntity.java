// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.http;

/**
 * @param <T> the body type; the code only builds bodiless entities (ResponseEntity<Void>).
 */
public class ResponseEntity<T> {
    private final HttpStatus status;

    public ResponseEntity(HttpStatus status) {
        this.status = status;
    }
}
