package lanterix.webterminal

import java.util.Base64
import ru.mirivex.restserver.server.authentication.BaseAuthentication
import ru.mirivex.restserver.server.protocol.RequestInfo

/**
 * Allocation credentials come as "Authorization: Basic base64(layer:password)". The layer and the
 * session are handed to ApplicationState; the back office decides the allocation with them.
 */
class BackofficeAuthentication : BaseAuthentication() {

    override fun authentication(requestInfo: RequestInfo): Boolean {
        val session = requestInfo.headers["authorization"]?.takeIf { it.startsWith("Basic ") } ?: return false
        val credentials = runCatching { String(Base64.getDecoder().decode(session.substringAfter("Basic "))) }
            .getOrNull() ?: return false
        val layer = credentials.substringBefore(":", "")
        if (layer.isEmpty()) return false
        ServiceLocator.applicationState().setBackofficeLayer(layer, session)
        return true
    }
}
