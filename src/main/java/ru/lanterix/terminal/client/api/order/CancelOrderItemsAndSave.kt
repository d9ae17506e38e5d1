/*
 * Cancels the requested order items and saves the order. It looks up the cancellation reason,
 * groups the matching items by status, and sends groups at a kitchen stage through a cancellation
 * for each cooking place. Each resulting list is then marked cancelled, reported to the backoffice
 * and removed from price modifiers. Groups run one after another, and the order is saved once per
 * non-empty group. If nothing is emitted, for example because the reason is missing or no ids
 * match, the original document is returned unsaved.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.OrderItemModifierDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.orders.OrderItemsCancelRequest
import ru.lanterix.terminal.orders.OrderItemsRequest

/**
 * Отменяет выбранные позиции заказа. Позиции, которые в настоящий момент переданы на кухню,
 * отменяются отдельно по каждому месту приготовления.
 * Отменяет позиции на сервере и сохраняет заказ.
 */
internal class CancelOrderItemsAndSave(private val controller: OrdersControllerV2,
                                       private val request: OrderItemsCancelRequest,
                                       private val tableOrderDocument: TableOrderDocument) : (OrderDocumentV2) -> Publisher<out OrderDocumentV2> {

    override fun invoke(orderDocumentV2: OrderDocumentV2): Publisher<out OrderDocumentV2> {
        // достаём все позиции заказа с переданными идентификаторами, сгруппированные по статусу
        return controller.cancellationReasonDocumentRepository.findById(request.cancellationReasonId)
                .flatMapMany { reason ->
                    Flux.concat(orderDocumentV2.items.filter { request.orderItemsIds.contains(it.id) }
                            .groupBy(OrderItemDocument::status)
                            .map { group ->
                                when (group.key) {
                                    // These four statuses mean the item has reached the kitchen,
                                    // so the group is cancelled per cooking place; a group with
                                    // any other status passes its list on unchanged.
                                    OrderItemStatus.SENT_TO_KITCHEN, OrderItemStatus.COOKED, OrderItemStatus.READY, OrderItemStatus.KITCHENER_CANCELLED -> {
                                        // позиции надо отправить на отмену, разбросав по местам приготовления
                                        val map = mutableMapOf<Int, MutableList<OrderItemDocument>>().apply {
                                            // Each item is filed under its own cooking place and
                                            // under every distinct modifier place. The set drops
                                            // repeats, so an item on place 1 with modifiers on
                                            // places 2 and 1 lands once in list 1 and once in list
                                            // 2.
                                            group.value.forEach { item ->
                                                (item.itemModifiers.map(OrderItemModifierDocument::cookingPlaceId).toSet() + item.cookingPlaceId)
                                                        .forEach {
                                                            // Each list gets its own copy of the item and fresh
                                                            // copies of its modifiers, so one place's entries
                                                            // are separate objects from another's and from the
                                                            // order document.
                                                            this
                                                                    .getOrPut(it, { ArrayList<OrderItemDocument>() })
                                                                    .add(item.copy(
                                                                            itemModifiers = item.itemModifiers.map { modifier -> modifier.copy() }
                                                                    ))
                                                        }
                                            }
                                        }
                                        // Places are cancelled one at a time in map insertion
                                        // order, and their results are collected into one list
                                        // that GroupResults turns into this group's output.
                                        Flux
                                                .concat(map.map {
                                                    Flux.fromIterable(it.value)
                                                            .collectList()
                                                            .flatMap(CookingPlaceCancellation(controller, it, tableOrderDocument, request, reason))
                                                })
                                                .collectList()
                                                .flatMap(GroupResults(group))
                                    }
                                    else -> Mono.just(group.value)
                                }
                            })
                }
                .map(SetCancelledStatus)
                .filter(NotEmptyItems)
                .flatMap {
                    // Runs once per non-empty list. The request carries every id from the incoming
                    // request plus this list's items, and the list is re-emitted after the call so
                    // that later steps can use its ids.
                    controller.backofficeClient
                            .cancelOrderItems(OrderItemsRequest(
                                    orderItemsIds = request.orderItemsIds,
                                    orderItems = it.map(OrderItemDocument::toOrderItem),
                                    cancellationReasonId = request.cancellationReasonId,
                                    comment = request.comment,
                                    employeeId = controller.applicationState.currentUserId()
                            ))
                            .map { _ -> it }
                }
                .map {
                    // The value returned here is dropped by the next step, which saves
                    // orderDocumentV2 itself.
                    controller.priceModifiersService.deleteOrderItemsFromIncluded(orderDocumentV2, it.map(OrderItemDocument::id))
                }
                .flatMap { controller.orderDocumentV2Repository.save(orderDocumentV2) }
                .switchIfEmpty(Mono.just(orderDocumentV2))
    }
}
