package ru.mirivex.restserver.server.converter;

/**
 * Reads request bodies and writes results
 */
public abstract class BaseConverter {
    public abstract Object writeValue(byte[] body, Class bodyClass) throws Exception;

    public abstract byte[] writeValueAsBytes(Object result, String produces) throws Exception;
}
