/*
 * Prints every group of lines on one kitchen display and emits all the print results together as a
 * single list.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

internal class KitchenDisplayPrinting(
    private val printLines: List<List<String>>,
    private val service: PosShiftManagerService
) : (KitchenDisplayDocument) -> Mono<out List<KitchenDisplayDocument>> {

    override fun invoke(kitchenDisplayDocument: KitchenDisplayDocument): Mono<out List<KitchenDisplayDocument>> {
        return Flux.fromIterable(printLines)
            .flatMap { line ->
                val ticketPrinterService = service.kitchenDeviceTypeLocator.locate(kitchenDisplayDocument.deviceType)
                ticketPrinterService.printText(kitchenDisplayDocument, line)
            }
            .collectList()
    }
}
