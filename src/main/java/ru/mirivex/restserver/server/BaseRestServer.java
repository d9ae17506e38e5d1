/*
 * Builds an embedded NanoHTTPD server from the RestServer annotation on the subclass. The
 * constructor creates the optional converter and authenticator, registers controllers by URI
 * prefix, and creates the server, which does not serve until start is called. For each request,
 * serve picks the controller with the longest matching prefix, creates a new instance and reads
 * the body. It then removes the prefix and finds the handler by HTTP method and remaining path.
 * Next it checks authentication and content type, converts the body, copies path placeholders into
 * parameters, and invokes the handler. Errors become a 500 that the controller's ExceptionHandler
 * method may rewrite, and unmatched URIs get a 404.
 */
package ru.mirivex.restserver.server;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.mirivex.restserver.Cache;
import ru.mirivex.restserver.URIListener;
import ru.mirivex.restserver.annotations.ExceptionHandler;
import ru.mirivex.restserver.annotations.RestController;
import ru.mirivex.restserver.annotations.RestServer;
import ru.mirivex.restserver.annotations.methods.DELETE;
import ru.mirivex.restserver.annotations.methods.GET;
import ru.mirivex.restserver.annotations.methods.POST;
import ru.mirivex.restserver.annotations.methods.PUT;
import ru.mirivex.restserver.server.authentication.BaseAuthentication;
import ru.mirivex.restserver.server.converter.BaseConverter;
import ru.mirivex.restserver.server.dictionary.ResponseStatus;
import ru.mirivex.restserver.server.exceptions.NoAnnotationException;
import ru.mirivex.restserver.server.protocol.RequestInfo;
import ru.mirivex.restserver.server.protocol.ResponseInfo;
import ru.mirivex.restserver.utils.ReflectionUtils;

/**
 * Abstract REST server
 */
public abstract class BaseRestServer {

    private final Logger logger = LoggerFactory.getLogger(BaseRestServer.class);

    private BaseConverter converter;
    private BaseAuthentication authentication;

    /**
     * Keys are RestController values, used as URI prefixes. A duplicate prefix replaces the
     * earlier controller.
     */
    private Map<String, Class> controllers = new HashMap<>();
    private Map<String, String> cookies = new HashMap<>();

    private HttpServer httpServer;

    public BaseRestServer() {
        RestServer server = getClass().getAnnotation(RestServer.class);
        // Subclasses must carry RestServer, otherwise construction fails.
        if (server == null) {
            throw new NoAnnotationException(getClass().getSimpleName(), RestServer.class.getSimpleName());
        }

        Class converter = server.converter();
        // void.class means no converter. A class that is not a BaseConverter, or one whose
        // instantiation fails, leaves converter null, which disables both body conversion and
        // result serialization.
        if (converter != void.class) {
            if (BaseConverter.class.isAssignableFrom(converter)) {
                try {
                    this.converter = (BaseConverter) converter.newInstance();
                } catch (Throwable e) {
                    logger.error("", e);
                }
            }
        }

        Class authentication = server.authentication();
        // The same rules apply here. A null authentication means no request is ever rejected as
        // unauthorized.
        if (authentication != void.class) {
            if (BaseAuthentication.class.isAssignableFrom(authentication)) {
                try {
                    this.authentication = (BaseAuthentication) authentication.newInstance();
                } catch (Throwable e) {
                    logger.error("", e);
                }
            }
        }

        for (Class controller : server.controllers()) {
            // Controllers without RestController are skipped silently.
            if (controller.isAnnotationPresent(RestController.class)) {
                RestController rest = (RestController) controller.getAnnotation(RestController.class);
                controllers.put(rest.value(), controller);
            }
        }

        httpServer = new HttpServer(server.port());
    }

    public Boolean isStarted() {
        return httpServer.wasStarted();
    }

    public void start() throws IOException {
        httpServer.start();
    }

    public void stop() {
        httpServer.stop();
    }

    // Longest matching controller prefix wins
    private Class getController(final String uri) {
        // For example, with prefixes /api and /api/user, the URI /api/user/5 selects /api/user. No
        // match returns null, which leads to the 404.
        return controllers.keySet()
                .stream()
                .sorted((o1, o2) -> o2.length() - o1.length())
                .filter(uri::startsWith)
                .findFirst()
                .map(controllers::get)
                .orElse(null);
    }

    private class HttpServer extends NanoHTTPD {

        public HttpServer(int port) {
            // Listens on all network interfaces.
            super("0.0.0.0", port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            RequestInfo requestInfo = new RequestInfo(
                    session.getUri(),
                    session.getRemoteIpAddress(),
                    session.getHeaders(),
                    session.getParameters()
            );
            ResponseInfo responseInfo = new ResponseInfo();
            long startTime = System.currentTimeMillis();
            long timestamp = startTime;

            Class controllerClass = getController(session.getUri());

            if (controllerClass != null) {
                Object instance = null;

                try {
                    // A new controller is created for every request, through its no-argument
                    // constructor. If that fails, the error is logged and the request falls
                    // through to 404.
                    instance = controllerClass.newInstance();
                } catch (Exception e) {
                    logger.error("", e);
                }

                if (instance != null) {

                    if (instance instanceof URIListener) {
                        ((URIListener) instance).setUri(session.getUri());
                    }

                    try {
                        if (session.getHeaders().containsKey("content-length")) {
                            // The body is read until content-length bytes arrive, in chunks of at
                            // most 8192. A size of 20000 takes reads of 8192, 8192 and 3616. An
                            // early end of stream keeps what was read. A non-numeric header throws
                            // and is handled as a 500.
                            final Integer size = Integer.valueOf(session.getHeaders().get("content-length"));
                            if (size > 0) {
                                final ByteArrayOutputStream body = new ByteArrayOutputStream();
                                final byte[] chunk = new byte[8192];
                                int offset = 0;
                                while (offset < size) {
                                    int read = session.getInputStream().read(chunk, 0, Math.min(chunk.length, size - offset));
                                    if (read < 0) {
                                        break;
                                    }
                                    body.write(chunk, 0, read);
                                    offset += read;
                                }
                                requestInfo.setBody(body.toByteArray());
                            }
                        }

                        // Reverse lookup of the prefix under which the chosen controller is
                        // registered.
                        String controllerKey = controllers.entrySet()
                                .stream()
                                .filter(e -> Objects.equals(e.getValue(), controllerClass))
                                .map(Map.Entry::getKey)
                                .findFirst()
                                .get();

                        // replaceFirst treats the prefix as a regular expression. The prefix
                        // /api/user turns /api/user/5 into /5.
                        String path = session.getUri().equals("/") ? session.getUri() : session.getUri().replaceFirst(controllerKey, "");

                        logger.warn("curl -v -X{} http://localhost:8181{}", session.getMethod().name(), session.getUri());

                        Class methodClass = null;
                        // HTTP methods other than these four leave methodClass null.
                        switch (session.getMethod()) {
                            case GET -> methodClass = GET.class;
                            case POST -> methodClass = POST.class;
                            case PUT -> methodClass = PUT.class;
                            case DELETE -> methodClass = DELETE.class;
                        }

                        @SuppressWarnings("unchecked")
                        ReflectionUtils.MethodInfo methodInfo =
                                ReflectionUtils.getDeclaredMethodInfo(instance, controllerClass, methodClass, path);

                        logger.warn(String.format("Class chosen = %s, ", instance.getClass().getSimpleName())
                                + String.format("session.getUri() = %s, ", session.getUri())
                                + String.format("path = %s, ", path)
                                + String.format("controllerKey = %s, ", controllerKey)
                                + String.format("method = %s, ", session.getMethod().name())
                                + String.format("methodInfo.getName() = %s, ", methodInfo.getName())
                        );

                        if (authentication != null) {
                            // Authentication runs only for methods that require it. A rejection
                            // returns 401 before the body is converted.
                            if (methodInfo.isRequiresAuthentication() && !authentication.authentication(requestInfo)) {
                                return newFixedLengthResponse(ResponseStatus.UNAUTHORIZED,
                                        "text/plain",
                                        ResponseStatus.UNAUTHORIZED.getDescription());
                            }
                        }

                        String accept = methodInfo.getAccept();
                        // The check is skipped when the request has no content-type. Otherwise the
                        // header must equal accept exactly, so "application/json; charset=utf-8"
                        // against "application/json" gives 415.
                        if (accept != null && session.getHeaders().containsKey("content-type")) {
                            if (!accept.equals(session.getHeaders().get("content-type"))) {
                                return newFixedLengthResponse(ResponseStatus.UNSUPPORTED_MEDIA_TYPE,
                                        "text/plain",
                                        ResponseStatus.UNSUPPORTED_MEDIA_TYPE.getDescription());
                            }
                        }

                        String produces = methodInfo.getProduces();
                        // produces also selects the serialization format passed to the converter
                        // below.
                        if (produces != null) {
                            responseInfo.setType(produces);
                        }

                        Class bodyClass = null;
                        Object entity = null;
                        // entity stays null unless a converter, a parameter class and a body are
                        // all present.
                        if (converter != null
                                && (bodyClass = methodInfo.getParamClass()) != null
                                && requestInfo.isBodyAvailable()) {
                            entity = converter.writeValue(requestInfo.getBody(), bodyClass);
                        }

                        // Path placeholders like {id} are exposed as param1, param2, ...
                        if (methodInfo.getAnnotationValue() != null && methodInfo.getAnnotationValue().contains("{")) {
                            // For example, "/user/{id}/photo/{n}" becomes "/user/(.*)/photo/(.*)".
                            // Matching "/user/7/photo/2" puts param1="7" and param2="2". Because
                            // find is used, the pattern may match part of the path.
                            Pattern pattern = Pattern.compile(methodInfo.getAnnotationValue().replaceAll("\\{.*?\\}", "(.*)"));
                            Matcher matcher = pattern.matcher(path);
                            if (matcher.find()) {
                                for (int i = 1; i <= matcher.groupCount(); i++) {
                                    String groupStr = matcher.group(i);
                                    requestInfo.getParameters().put("param" + i, Collections.singletonList(groupStr));
                                }
                            }
                        }

                        // For void handlers, the response is whatever the handler wrote into
                        // responseInfo.
                        if (methodInfo.isVoidResult()) {
                            methodInfo.invoke(Cache.getContext(), requestInfo, responseInfo, entity);
                        } else {
                            timestamp = System.currentTimeMillis();
                            Object result = methodInfo.invoke(Cache.getContext(), requestInfo, responseInfo, entity);
                            // Without a converter, a non-void handler's return value is discarded.
                            if (converter != null) {
                                timestamp = System.currentTimeMillis();
                                responseInfo.setBody(converter.writeValueAsBytes(result, produces));
                            }
                        }

                        NanoHTTPD.Response response = newFixedLengthResponse(responseInfo.getStatus(),
                                responseInfo.getType(),
                                responseInfo.getBodyInputStream(),
                                responseInfo.getBodyLength());

                        if (path.contains("/image/")) {
                            // Paths containing /image/ may be cached for 31536000 seconds, which
                            // is 365 days.
                            response.addHeader("Cache-Control", "max-age=31536000");
                        }

                        return response;
                    } catch (Throwable throwable) {
                        logger.error("", throwable);

                        responseInfo.setStatus(ResponseStatus.INTERNAL_SERVER_ERROR);

                        ReflectionUtils.MethodInfo methodInfo
                                = ReflectionUtils.getDeclaredMethodInfo(instance, controllerClass, ExceptionHandler.class);
                        if (methodInfo != null) {
                            String produces = methodInfo.getProduces();
                            if (produces != null) {
                                responseInfo.setType(produces);
                            }
                            try {
                                methodInfo.invoke(throwable, responseInfo);
                            } catch (Exception e) {
                                logger.error("", e);
                            }
                        }
                        return newFixedLengthResponse(responseInfo.getStatus(),
                                responseInfo.getType(),
                                responseInfo.getBodyInputStream(),
                                responseInfo.getBodyLength());
                    }
                }
            }

            // Reached when no prefix matches or the controller could not be instantiated.
            return newFixedLengthResponse(ResponseStatus.NOT_FOUND,
                    "text/plain",
                    ResponseStatus.NOT_FOUND.getDescription());
        }
    }
}
