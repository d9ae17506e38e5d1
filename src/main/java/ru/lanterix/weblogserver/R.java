package ru.lanterix.weblogserver;

public final class R {
    private R() {
    }
}
