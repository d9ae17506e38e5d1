/*
 * Turns the virtual KKM device repository's save into a function value that operators such as
 * flatMap can take. The returned publisher is the repository's own.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class SaveVirtualKkmDevice(
        private val state: ApplicationState
) : (VirtualKkmDeviceDocument) -> Publisher<out VirtualKkmDeviceDocument> {
    override fun invoke(document: VirtualKkmDeviceDocument): Publisher<out VirtualKkmDeviceDocument> {
        return with(state.virtualKkmDeviceDocumentRepository) {
            save(document)
        }
    }
}
