// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.data.domain;

public class PageRequest implements Pageable {
    private final int page;
    private final int size;

    protected PageRequest(int page, int size) {
        if (page < 0) {
            throw new IllegalArgumentException("Page index must not be less than zero");
        }
        if (size < 1) {
            throw new IllegalArgumentException("Page size must not be less than one");
        }
        this.page = page;
        this.size = size;
    }

    /**
     * Throws IllegalArgumentException for a negative page or a size below one.
     */
    public static PageRequest of(int page, int size) {
        return new PageRequest(page, size);
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getSize() {
        return size;
    }
}
