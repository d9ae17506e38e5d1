/*
 * Statuses the server answers with; each one implements NanoHTTPD's status interface, so a
 * constant can be handed straight to a NanoHTTPD response.
 */
package ru.mirivex.restserver.server.dictionary;

import fi.iki.elonen.NanoHTTPD;

/**
 * HTTP statuses of the server
 */
public enum ResponseStatus implements NanoHTTPD.Response.IStatus {
    OK(200, "OK"),
    BAD_REQUEST(400, "Bad Request"),
    UNAUTHORIZED(401, "Unauthorized"),
    NOT_FOUND(404, "Not Found"),
    CONFLICT(409, "Conflict"),
    UNSUPPORTED_MEDIA_TYPE(415, "Unsupported Media Type"),
    INTERNAL_SERVER_ERROR(500, "Internal Server Error"),
    SERVICE_UNAVAILABLE(503, "Service Unavailable");

    private final int requestStatus;
    private final String description;

    ResponseStatus(int requestStatus, String description) {
        this.requestStatus = requestStatus;
        this.description = description;
    }

    @Override
    public String getDescription() {
        // NanoHTTPD writes this text after the protocol in the status line, so it includes the
        // code: NOT_FOUND gives "404 Not Found".
        return requestStatus + " " + description;
    }

    @Override
    public int getRequestStatus() {
        return requestStatus;
    }
}
