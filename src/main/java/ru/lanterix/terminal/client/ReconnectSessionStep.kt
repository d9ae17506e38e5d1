/*
 * Reactive chain in three ordered steps: a coroutine fetches a new session, the session is written
 * to shared application state and to the settings document, which is saved, and the activation
 * status call runs last, after which the same document instance is emitted.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument

// Gets a new backoffice session, stores it in the state and settings, then checks the terminal activation status.
class ReconnectSessionStep(private val replicationService: ReplicationService, private val basicAuth: String) :
    (ApplicationSettingsDocument) -> Mono<out ApplicationSettingsDocument> {
    override fun invoke(document: ApplicationSettingsDocument): Mono<out ApplicationSettingsDocument> =
        mono {
            replicationService.log.warn("Reconnecting to backoffice get session...")
            // Runs inside the mono builder, so a suspend call becomes a Mono, and a null result
            // would complete empty and skip every later step.
            replicationService.backofficeWebClientService.reallocation(basicAuth)
        }.flatMap { session ->
            replicationService.applicationState.backofficeSession = session
            replicationService.applicationState.sessionError = false
            // The passed document is changed in place before saving, so the caller's instance also
            // holds the new session.
            replicationService.applicationSettingsDocumentRepository.save(document.apply { backofficeSession = session })
        }.flatMap {
            // The status value is discarded and the document is emitted instead, but an error from
            // this call still fails the whole step.
            replicationService.backofficeWebClientService.getTerminalActivationStatus().map { document }
        }
}
