// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.web.reactive.function;

public final class BodyInserters {
    private BodyInserters() {
    }

    /**
     * No inserter type here: the value to send is returned as it is.
     */
    public static <T> T fromValue(T body) {
        return body;
    }
}
