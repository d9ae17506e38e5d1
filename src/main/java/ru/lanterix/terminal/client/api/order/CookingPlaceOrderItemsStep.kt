/*
 * Processes one cooking place's share of an order as a pipeline step. It loads the cooking place
 * by the map entry's key and branches on its print setting. Without a kitchen display, or without
 * printing, non-cancelled items are marked ready at once. With printing, the items are first sent
 * to the place's kitchen device, and their statuses are updated once that succeeds. Any linked
 * online offer then gets a status matching the same setting, and the table order document is
 * emitted.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.KdsSettings
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.common.WlPreorderStatus
import ru.lanterix.terminal.orders.PrepareOrderToKitchenRequest

class CookingPlaceOrderItemsStep(
    private val ordersController: OrdersControllerV2,
    private val cookingPlacePair: Map.Entry<Int, List<OrderItemDocument>>,
    private val ordersItemsToCook: List<OrderItemDocument>,
    private val request: PrepareOrderToKitchenRequest,
    private val tableOrderDocument: TableOrderDocument
) : (List<OrderItemDocument>) -> Mono<TableOrderDocument> {
    /**
     * ordersItemsToCook decides which statuses change, while the invoked items list is only what
     * gets printed.
     */
    override fun invoke(items: List<OrderItemDocument>): Mono<TableOrderDocument> {
        // If no cooking place has this key, the Mono completes empty, so no item or online offer
        // status is changed.
        return ordersController.cookingPlaceDocumentRepository.findById(cookingPlacePair.key)
            .flatMap { cookingPlace ->
                when (cookingPlace.printSetting) {
                    // Items that are CANCELLED or KITCHENER_CANCELLED are left out. For example,
                    // with three items of which one is CANCELLED, two are passed to
                    // readyOrderItemStatus with this cooking place id.
                    KdsSettings.USE_WITHOUT_PRINTING, KdsSettings.NOT_USE -> {
                        Mono.just(
                            ordersItemsToCook.filter {
                                it.status !in listOf(
                                    OrderItemStatus.CANCELLED,
                                    OrderItemStatus.KITCHENER_CANCELLED
                                )
                            }
                                .map { ordersController.ordersService.readyOrderItemStatus(it, cookingPlace.id) }
                        )
                    }

                    KdsSettings.USE_WITH_PRINTING -> {
                        // This is null when there are no selected items or no comments, but first
                        // throws NoSuchElementException if comments exist and none matches this
                        // cooking place.
                        val comment = request.selectedOrderItems?.comments?.first { it.cookingPlaceId == cookingPlace.id }?.comment
                        // Requires kdsId to be set. A lookup that finds no device fails the chain
                        // with DeviceNotFoundException before anything is printed.
                        ordersController.kitchenDisplayDocumentRepository
                            .findByNullableDeviceId(cookingPlace.kdsId!!)
                            .switchIfEmpty(Mono.error(DeviceNotFoundException()))
                            .collectList()
                            .map(PrepareOrderFirstFunction)
                            .flatMap { kitchenDisplayDocument ->
                                ordersController.kitchenDeviceTypeLocator
                                    .locate(kitchenDisplayDocument.deviceType)
                                    .printToKitchen(
                                        kitchenDisplayDocument,
                                        cookingPlace,
                                        tableOrderDocument,
                                        items,
                                        comment,
                                    )
                                    .map {
                                        // Statuses change only after printToKitchen emits, and the
                                        // same cancelled statuses are skipped, with the device
                                        // type passed alongside the cooking place id.
                                        ordersItemsToCook.filter {
                                            it.status !in listOf(
                                                OrderItemStatus.CANCELLED,
                                                OrderItemStatus.KITCHENER_CANCELLED
                                            )
                                        }
                                            .map {
                                                ordersController.ordersService.updateOrderItemStatus(
                                                    it,
                                                    kitchenDisplayDocument.deviceType,
                                                    cookingPlace.id,
                                                )
                                            }
                                    }
                            }
                    }
                }.flatMap {
                    // Online offers get their status updated according to the cooking place print setting
                    tableOrderDocument.onlineOfferId?.let {
                        // With no onlineOfferId, the table order is emitted unchanged. Otherwise
                        // the first stage's item results are discarded, and the offer becomes
                        // COMPLETED when nothing was printed or PRODUCTION when a ticket was
                        // printed.
                        when (cookingPlace.printSetting) {
                            KdsSettings.NOT_USE, KdsSettings.USE_WITHOUT_PRINTING -> {
                                ordersController.onlineOfferService.setWLOrderStatus(it, WlPreorderStatus.COMPLETED)
                            }

                            KdsSettings.USE_WITH_PRINTING -> {
                                ordersController.onlineOfferService.setWLOrderStatus(it, WlPreorderStatus.PRODUCTION)
                            }
                        }.map { tableOrderDocument }
                    } ?: Mono.just(tableOrderDocument)
                }
            }
    }
}
