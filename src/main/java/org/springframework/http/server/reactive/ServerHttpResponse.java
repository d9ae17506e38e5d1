// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.http.server.reactive;

import org.springframework.http.HttpStatus;
import reactor.core.publisher.Mono;

public class ServerHttpResponse {
    private HttpStatus statusCode;

    /**
     * Null until a status is set. The getter lets Kotlin write response.statusCode = ...
     */
    public HttpStatus getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(HttpStatus statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * There is nothing to flush, so this completes at once.
     */
    public Mono<Void> setComplete() {
        return Mono.empty();
    }
}
