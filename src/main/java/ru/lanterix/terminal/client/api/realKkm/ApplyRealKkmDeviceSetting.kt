/*
 * Copies a device document's enabled flag into the shared application state, setting it as the
 * real KKM device when enabled and unsetting it otherwise, then emits the same document.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument

private class ApplyRealKkmDeviceSetting(
    private val controller: RealKkmDevicesController,
) : (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(document: KkmDeviceDocument): Mono<out KkmDeviceDocument> {
        return when {
            document.enabled -> {
                // The state call's own result is replaced by the document, so the step always
                // emits the input document.
                controller
                    .applicationState.setRealKkmDevice(document)
                    .map { document }
            }
            !document.enabled -> {
                controller
                    .applicationState
                    .unsetRealKkmDevice(document)
                    .map { document }
            }
            else -> {
                Mono.just(document)
            }
        }
    }
}
