package ru.lanterix.deviceslookup;

public final class R {
    private R() {
    }
}
