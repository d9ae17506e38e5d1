// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.http.server.reactive;

/**
 * The code builds one from a route path, e.g. ServerHttpRequest("/v1/tags"), and never reads it.
 */
public class ServerHttpRequest {
    private final String path;

    public ServerHttpRequest(String path) {
        this.path = path;
    }
}
