/*
 * Keeps application state in step with a device's enabled flag. An enabled device is set as the
 * real KKM device and a disabled one is unset, and either way the chain continues with the same
 * document.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument

class ModifyDeviceSettingsUpdater(private val controller: RealKkmDevicesController): (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(document: KkmDeviceDocument): Mono<out KkmDeviceDocument> {
        if (document.enabled) {
            // Mapping the settings result back to this document makes callers receive the device,
            // not the settings.
            return controller.applicationState.setRealKkmDevice(document).map(KkmDocumentOnActivate(document))
        }

        if (!document.enabled) {
            return controller.applicationState.unsetRealKkmDevice(document).map(KkmDocumentOnDeactivate(document))
        }

        return Mono.just(document)
    }
}
