/*
 * Exposes HTTP endpoints that add, update or delete a price modifier on a table order. Each
 * request first loads the table order document by id and then the guest order documents that are
 * not marked removed. It hands each guest document to PriceModifiersService and saves the guest
 * documents it gets back. The table document is then saved through saveAndReturnOrder, so guest
 * documents are always written before it. If no live guest document matches, UnknownOrderException
 * is raised and the handler at the end turns it into a 404.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime

import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono
import reactor.kotlin.core.publisher.toFlux

import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.orders.OrderV2

/**
 * All four dependencies are injected through the constructor; the two repositories return Reactor
 * types, so every endpoint is one non-blocking chain.
 */
@RestController
class PriceModifiersController(
        val orderDocumentV2Repository: OrderDocumentV2Repository,
        val tableOrderDocumentRepository: TableOrderDocumentRepository,
        val priceModifiersService: PriceModifiersService,
        val orderProcessingUtil: OrderProcessingUtil
) {

    /**
     * If the table document id is unknown, findById completes empty, the whole chain stays empty
     * and nothing is saved or modified.
     */
    @PutMapping("/orders/{id}/priceModifiers/{pmId}")
    fun addPriceModifier(
            @PathVariable id: String,
            @PathVariable pmId: Int,
            @RequestBody request: EditPriceModifierRequest
    ): Mono<OrderV2> {
        // Each guest index is queried on its own with a one-element list, and flatMap merges the
        // results, so the order of guest documents is not guaranteed.
        return tableOrderDocumentRepository.findById(id)
                .flatMap { tableOrderDocument ->
                    // fetch all order docs
                    request.guestIdxes
                            .toFlux()
                            .flatMap { guestIdx ->
                                orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(id, listOf(guestIdx))
                            }.flatMap { orderDocument ->
                                // collect orderItem+itemModifier ids of the order doc
                                val itemItemModifiersIds = orderDocument.items.flatMap { orderItem ->
                                    listOf(orderItem.id) +
                                            orderItem.itemModifiers.map { it.id }
                                }
                                // Only ids that belong to this guest document, as an item id or
                                // one of its item modifier ids, are passed on, so one request can
                                // span several guests. For example, included [a, b] with document
                                // 1 holding a and document 2 holding b gives [a] and [b]
                                // respectively.
                                val includedItemsIds = request.includedOrderItemsIds.filter { includedItemId ->
                                    includedItemId in itemItemModifiersIds
                                }
                                val excludedItemsIds = request.excludedOrderItemsIds.filter { excludedItemId ->
                                    excludedItemId in itemItemModifiersIds
                                }

                                // When no guest has a live document, the collected list is empty,
                                // so the filter drops it and switchIfEmpty raises
                                // UnknownOrderException before any save.
                                priceModifiersService.addPriceModifier(orderDocument, pmId, includedItemsIds, excludedItemsIds)
                            }.collectList()
                            .filter { it.isNotEmpty() }
                            .switchIfEmpty(Mono.error(UnknownOrderException()))
                            .flatMapMany { orderDocumentV2Repository.saveAll(it) }
                            .collectList()
                            .map { tableOrderDocument }
                }.saveAndReturnOrder()
    }

    /**
     * Works like addPriceModifier, except the service also receives the table document.
     */
    @PostMapping("/orders/{id}/priceModifiers/{pmId}")
    fun updatePriceModifier(
            @PathVariable id: String,
            @PathVariable pmId: Int,
            @RequestBody request: EditPriceModifierRequest
    ): Mono<OrderV2> {
        return tableOrderDocumentRepository.findById(id)
                .flatMap { tableOrderDocument ->
                    // fetch all order docs
                    request.guestIdxes
                            .toFlux()
                            .flatMap { guestIdx ->
                                orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(id, listOf(guestIdx))
                            }.flatMap { orderDocument ->
                                // collect orderItem+itemModifier ids of the order doc
                                val itemItemModifierIds = orderDocument.items.flatMap { orderItem ->
                                    listOf(orderItem.id) +
                                            orderItem.itemModifiers.map { it.id }
                                }
                                val includedItemsIds = request.includedOrderItemsIds.filter { it in itemItemModifierIds }
                                val excludedItemsIds = request.excludedOrderItemsIds.filter { it in itemItemModifierIds }

                                // The tableOrderDocument passed here is the same instance that
                                // saveAndReturnOrder later saves, so any change the service makes
                                // to it is persisted.
                                priceModifiersService.updatePriceModifier(tableOrderDocument, orderDocument, pmId, includedItemsIds, excludedItemsIds)
                            }.collectList()
                            .filter { it.isNotEmpty() }
                            .switchIfEmpty(Mono.error(UnknownOrderException()))
                            .flatMapMany { orderDocumentV2Repository.saveAll(it) }
                            .collectList()
                            .map { tableOrderDocument }
                }.saveAndReturnOrder()
    }

    /**
     * Unlike add and update, this endpoint takes a single guest index, so the lookup yields at
     * most one document handled as a Mono.
     */
    @DeleteMapping("/orders/{id}/priceModifiers/{pmId}")
    fun deletePriceModifier(
            @PathVariable id: String,
            @PathVariable pmId: Int,
            @RequestBody request: DeletePriceModifierRequest
    ): Mono<OrderV2> {
        return tableOrderDocumentRepository.findById(id)
                .flatMap { tableOrderDocument ->
                    orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(id, listOf(request.guestIdx))
                            .map { orderDocument ->
                                priceModifiersService.deletePriceModifier(orderDocument, pmId)
                            }.switchIfEmpty(Mono.error(UnknownOrderException()))
                            .flatMap { orderDocumentToSave ->
                                orderDocumentV2Repository.save(orderDocumentToSave)
                            }.map { tableOrderDocument }
                }.map {
                    // After the guest document is saved, the modifier with pmId is also dropped
                    // from the table-level list; removeIf does nothing when no entry matches, so
                    // the call still succeeds while the guest document exists.
                    it.basicPriceModifiers.removeIf {
                        it.id == pmId
                    }
                    it
                }.saveAndReturnOrder()
    }

    /**
     * This is the shared tail of all three endpoints. It stamps updateTime with the current local
     * time, saves the table document, and passes the saved copy to the auto-applying discount
     * step.
     */
    private fun Mono<TableOrderDocument>.saveAndReturnOrder() =
            flatMap { tableOrderDocument ->
                tableOrderDocument.updateTime = LocalDateTime.now()
                tableOrderDocumentRepository.save(tableOrderDocument)
            }.flatMap { savedTableOrderDocument ->
                orderProcessingUtil.returnOrderAndProcessAutoApplyingDiscounts(savedTableOrderDocument)
            }.map {
                // The response is the order built from the document returned by the discount step,
                // not from the copy saved just before it.
                it.toOrder()
            }

    /**
     * This handler only catches UnknownOrderException thrown within this controller, and the body
     * is whatever e.toMap() returns.
     */
    @ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "UnknownOrderException")
    @ExceptionHandler(value = [UnknownOrderException::class])
    fun handleUnknownOrderException(e: UnknownOrderException): Map<String, String> = e.toMap()
}
