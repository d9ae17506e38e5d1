package ru.lanterix.logback;

public final class R {
    private R() {
    }
}
