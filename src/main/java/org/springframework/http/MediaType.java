// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.http;

public class MediaType {
    public static final String APPLICATION_JSON_VALUE = "application/json";

    public static final String IMAGE_PNG_VALUE = "image/png";

    private MediaType() {
    }
}
