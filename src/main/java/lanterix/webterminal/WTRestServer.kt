package lanterix.webterminal

import lanterix.webterminal.api.AppContainerControllerImpl
import lanterix.webterminal.api.ImageControllerImpl
import lanterix.webterminal.api.SupportServiceControllerImpl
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
        AppContainerControllerImpl::class,
        ImageControllerImpl::class,
        SupportServiceControllerImpl::class,
    ]
)
class WTRestServer : BaseRestServer()
