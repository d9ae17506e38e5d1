/*
 * Collects the status, content type and body of a reply; the stream and length getters read the
 * body for sending and treat a missing body as empty.
 */
package ru.mirivex.restserver.server.protocol;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import ru.mirivex.restserver.server.dictionary.ResponseStatus;

/**
 * Response filled by the server and the controllers
 */
public class ResponseInfo {
    /**
     * Starts as 200 OK, so a reply that nobody changes is a success.
     */
    private ResponseStatus status = ResponseStatus.OK;
    private String type;
    private byte[] body;

    public ResponseStatus getStatus() {
        return status;
    }

    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public InputStream getBodyInputStream() {
        // A null body gives an empty stream, which matches the zero length below.
        return new ByteArrayInputStream(body == null ? new byte[0] : body);
    }

    public long getBodyLength() {
        return body == null ? 0 : body.length;
    }
}
