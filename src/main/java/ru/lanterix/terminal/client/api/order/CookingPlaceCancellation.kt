/*
 * Sends a kitchen cancellation for the items of one cooking place to its kitchen display. The
 * entry's key picks the cooking place. Only places set to USE_WITH_PRINTING go on: they look up
 * the display by kdsId, choose the printer service for its device type, and send the items with
 * the request comment and the cancellation reason. Any other setting, or an unknown cooking place,
 * gives an empty Mono.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.ticketPrinters.TicketPrinterService
import ru.lanterix.terminal.client.database.CancellationReasonDocument
import ru.lanterix.terminal.client.database.CookingPlaceDocument
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.KdsSettings
import ru.lanterix.terminal.orders.OrderItemsCancelRequest

internal class CookingPlaceCancellation(
    private val controller: OrdersControllerV2,
    private val cookingPlacePair: Map.Entry<Int, List<OrderItemDocument>>,
    private val tableOrderDocument: TableOrderDocument,
    private val request: OrderItemsCancelRequest,
    private val cancellationReasonDocument: CancellationReasonDocument
) : (List<OrderItemDocument>) -> Mono<out KitchenDisplayDocument> {
    /**
     * The items argument is what gets sent; only the key of cookingPlacePair is read here.
     */
    override fun invoke(items: List<OrderItemDocument>): Mono<out KitchenDisplayDocument> {
        return controller.cookingPlaceDocumentRepository
            .findById(cookingPlacePair.key)
            .flatMap { document: CookingPlaceDocument ->
                when (document.printSetting) {
                    KdsSettings.USE_WITH_PRINTING -> {
                        // kdsId!! throws NullPointerException when the cooking place has no
                        // display id set.
                        controller.kitchenDisplayDocumentRepository.findByNullableDeviceId(document.kdsId!!)
                            .switchIfEmpty(Mono.error(DeviceNotFoundException()))
                            .collectList()
                            .map {
                                // When several displays match, only the first one is used.
                                it.first()
                            }
                            .flatMap { kds: KitchenDisplayDocument ->
                                val service: TicketPrinterService =
                                    controller.kitchenDeviceTypeLocator.locate(kds.deviceType)
                                return@flatMap service.cancelToKitchen(
                                    kds,
                                    items,
                                    tableOrderDocument,
                                    document,
                                    request.comment,
                                    cancellationReasonDocument
                                )
                            }
                    }
                    else -> Mono.empty()
                }
            }
    }
}
