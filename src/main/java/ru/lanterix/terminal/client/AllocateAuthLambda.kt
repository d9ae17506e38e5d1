/*
 * Configures basic authentication for a backoffice client. The login comes from the application's
 * layer, and the password comes from a session string that is already in basic-auth form.
 */
package ru.lanterix.terminal.client

import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BasicAuthCredentials
import io.ktor.client.plugins.auth.providers.basic
import java.util.Base64

internal class AllocateAuthLambda(
    private val service: BackofficeWebClientService,
    private val backofficeSession: String
) : (Auth) -> Unit {

    override fun invoke(auth: Auth) {
        auth.basic {
            credentials {
                // Login is the layer name up to the first dot, password comes from the session's basic credentials
                val login = service.applicationState.layer!!.substringBefore(".")
                val backofficeSessionDecoded = Base64.getDecoder().decode(backofficeSession.substringAfter("Basic "))
                // For example, a session of "Basic " followed by the Base64 of "user:secret" gives
                // the password "secret", because only the text after the first colon is kept.
                val password = String(backofficeSessionDecoded, Charsets.UTF_8).substringAfter(":")
                BasicAuthCredentials(login, password)
            }
        }
    }
}
