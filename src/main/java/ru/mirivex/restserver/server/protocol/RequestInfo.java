/*
 * Carries a request's headers, query parameters and raw body to controller methods; the body is
 * absent until setBody fills it.
 */
package ru.mirivex.restserver.server.protocol;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request as the controllers see it
 */
public class RequestInfo {
    private final Map<String, String> headers;
    private final Map<String, List<String>> parameters;
    private byte[] body;

    public RequestInfo(String uri, String remoteIp, Map<String, String> headers, Map<String, List<String>> parameters) {
        this.headers = headers;
        // The parameters are copied into a new map, so later changes to the caller's map do not
        // show here; the lists inside are still shared.
        this.parameters = new HashMap<>(parameters);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, List<String>> getParameters() {
        return parameters;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public boolean isBodyAvailable() {
        // Both null, the value before setBody, and an empty array count as no body.
        return body != null && body.length > 0;
    }
}
