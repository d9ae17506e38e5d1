/*
 * Opens a shift on the kitchen display given at construction for the user passed in. It delegates
 * to the handler that the locator finds for the display's device type.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.TerminalUserDocument

internal class OpenDeviceKdsShift(
    private val controller: VirtualKkmDevicesController,
    private val kds: KitchenDisplayDocument
) : (TerminalUserDocument) -> Mono<out KitchenDisplayDocument> {
    override fun invoke(user: TerminalUserDocument): Mono<out KitchenDisplayDocument> {
        return controller.kitchenDeviceTypeLocator.locate(kds.deviceType).openShift(kds = kds, user = user)
    }
}
