/*
 * Finds the virtual KKM device that the table order points to by its kkmId. The special set list
 * it receives is ignored, so this lookup can follow a special-set step in a chain.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.SpecialSetDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class KkmDeviceLookup(
    private val ordersController: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument
) : (List<SpecialSetDocument>) -> Mono<out VirtualKkmDeviceDocument> {

    override fun invoke(list: List<SpecialSetDocument>): Mono<out VirtualKkmDeviceDocument> {
        // The !! throws if the table order has no kkmId.
        return ordersController.virtualKkmDeviceDocumentRepository.findById(
            tableOrderDocument.kkmId!!
        )
    }

}
