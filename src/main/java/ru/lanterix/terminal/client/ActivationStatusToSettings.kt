/*
 * Turns an activation status response into stored settings. It loads the settings document,
 * resolves currency from the hardware state and activation value, then records terminal activation
 * using the terminal item.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.common.TerminalActivationStatusResponse

internal class ActivationStatusToSettings(
    private val service: ReplicationService
) : (TerminalActivationStatusResponse) -> Mono<out ApplicationSettingsDocument> {

    override fun invoke(response: TerminalActivationStatusResponse): Mono<out ApplicationSettingsDocument> {
        val (hardwareState, activationValue, terminalItem) = response

        // If no document with this id exists, the Mono is empty, both flatMap steps are skipped
        // and the result is empty.
        return service.applicationSettingsDocumentRepository
            .findById("applicationSettings")
            .flatMap(ActivationCurrencyResolver(hardwareState, activationValue, service))
            .flatMap(TouchTerminalActivation(terminalItem, service))
    }
}
