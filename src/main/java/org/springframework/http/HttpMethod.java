// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.http;

public enum HttpMethod {
    POST
}
