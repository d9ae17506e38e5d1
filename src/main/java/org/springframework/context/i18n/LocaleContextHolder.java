// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.context.i18n;

import java.util.Locale;

public final class LocaleContextHolder {
    private LocaleContextHolder() {
    }

    /**
     * There is no per-request locale here, so this is the JVM's default locale.
     */
    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
