/*
 * Reactive step that aligns an application settings document with a hardware state and currency
 * id, loading the currency record and saving the document unless nothing needs changing.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.common.HardwareState

@Suppress("LocalVariableName")
internal class ActivationCurrencyResolver(
    private val terminalActivated: HardwareState,
    private val currencyId: Int,
    private val service: ReplicationService
): (ApplicationSettingsDocument) -> Mono<out ApplicationSettingsDocument> {
    override fun invoke(appSettingsDocument: ApplicationSettingsDocument): Mono<out ApplicationSettingsDocument> {
        // Skips the load and save only when the terminal is neither inactive nor deactivating and
        // the service's current currency id equals this one; a null current id forces the update.
        if (terminalActivated !in listOf(
                HardwareState.INACTIVE,
                HardwareState.DEACTIVATING
            ) && service.applicationState.currencyId?.let { currencyId == it } == true
        ) return Mono.just(appSettingsDocument)
        return service.currencyDocumentRepository.findById(currencyId).flatMap { currencyDocument ->
            appSettingsDocument.activationStatus = terminalActivated
            appSettingsDocument.currencyId = currencyId
            appSettingsDocument.currencySign = currencyDocument.currencySign.ifEmpty { currencyDocument.abbreviation }

            service.applicationSettingsDocumentRepository.save(appSettingsDocument)
        }
    }
}
