package lanterix.webterminal

import ru.mirivex.restserver.annotations.RestServer
import ru.mirivex.restserver.server.BaseRestServer

/**
 * The REST server of the web front end. Each controller joins the list as it compiles.
 */
@RestServer(
    port = 8181,
    converter = RestJacksonConverter::class,
    authentication = BackofficeAuthentication::class,
    controllers = [
        DebugServer::class,
    ]
)
class WTRestServer : BaseRestServer()
