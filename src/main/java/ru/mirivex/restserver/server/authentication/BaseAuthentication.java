package ru.mirivex.restserver.server.authentication;

import ru.mirivex.restserver.server.protocol.RequestInfo;

/**
 * Checks requests to methods marked with RequiresAuthentication
 */
public abstract class BaseAuthentication {
    public abstract boolean authentication(RequestInfo requestInfo);
}
