// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.data.domain;

public interface Pageable {
    /**
     * Zero-based page index.
     */
    int getPage();

    int getSize();
}
