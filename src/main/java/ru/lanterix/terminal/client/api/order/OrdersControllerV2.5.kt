package ru.lanterix.terminal.client.api.order

import kotlinx.coroutines.reactor.mono
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import reactor.kotlin.core.publisher.toFlux
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.order.clientmodels.MoveGuestsRequest
import ru.lanterix.terminal.client.api.order.exceptions.OrderModificationIsLockedException
import ru.lanterix.terminal.client.api.order.exceptions.ProcessOrderException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.marking.TrueApiService
import ru.lanterix.terminal.common.MarkingAvailableModeRequest
import ru.lanterix.terminal.orders.GuestsTransactionInfo
import ru.lanterix.terminal.orders.OrderDeleteGuestsFromOrderRequest
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.OrderV2

@RestController
@RequestMapping("/orders")
class OrdersControllerV2(
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val trueApiService: TrueApiService,
): BackOfficeAccessController() {

    @DeleteMapping("/{id}/guests")
    fun deleteGuestFromOrder(
        @PathVariable id: String,
        @RequestBody request: OrderDeleteGuestsFromOrderRequest,
    ): Mono<OrderV2> {
        // Each index is wrapped in a one-element list to match the list parameter of the
        // repository query. The query is run once per requested guest.
        return Flux.fromIterable(request.guestIdxes.map { guestIdx -> listOf(guestIdx) })
            .flatMap { orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(id, it) }
            .filter { order ->
                deleteGuestFromOrderFilterCheck3(order)
            }
            .collectList()
            .filter { orders ->
                deleteGuestFromOrderFilterCheck4(orders)
            }
            .switchIfEmpty(Mono.error(OrderModificationIsLockedException()))
            .flatMap { listOfOrderDocuments ->
                orderDocumentV2Repository
                    .saveAll(listOfOrderDocuments.onEach { orderDocument ->
                        orderDocument.removed = true
                    })
                    .collectList()
                    .flatMap { deleteGuestFromOrderStepCall5(id, it) }
                    .flatMap { deleteGuestFromOrderStepCall5Second(listOfOrderDocuments, it) }
            }
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(id)
                    .collectList()
                    .map { ordersResponse ->
                        deleteGuestFromOrderStepCall6(tableOrderDocument, ordersResponse)
                    }
            }
    }

    /**
     * Проверка кодов маркировки в режиме КМ
     */
    @PostMapping("/{id}/markingCheck")
    fun checkMode(@PathVariable id: String, @RequestBody request: MarkingAvailableModeRequest) = mono {
        trueApiService.checkMarking(request.codes, request.organizationId, request.priceItem, id)
    }

    private fun findMovingOrderDocumentsRecalculateGuestIdxesAndSave(
        request: MoveGuestsRequest,
        sourceTableOrderDocumentId: String,
        lastMaxGuestIdx: Int,
        newTableOrderDocumentId: String,
    ): Mono<List<OrderDocumentV2>> {
        return request.guestIdxes
            .toFlux()
            .flatMap {
                orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesContains(sourceTableOrderDocumentId, it)
            }
            .collectList()
            .flatMapMany { allMovingOrderDocumentV2 ->
                val guestIdxCurrentCorrectionValuesMap = getGuestIdxCurrentCorrectionValuesMap(
                    allMovingOrderDocumentV2,
                    lastMaxGuestIdx + 1
                )
                allMovingOrderDocumentV2.toFlux().flatMap {
                    orderDocumentV2Repository.save(
                        it.recalculateOrderDocumentIdxes(guestIdxCurrentCorrectionValuesMap[it.id]!!, newTableOrderDocumentId)
                    )
                }
            }
            .collectList()
    }

    // Each moving document gets the position of its smallest guest among all moving guests,
    // shifted to continue after the guests already present in the target order.
    private fun getGuestIdxCurrentCorrectionValuesMap(
        allMovingOrderDocumentV2: List<OrderDocumentV2>,
        nextOrdinalGuestIdxInOrder: Int,
    ): Map<String, Int> {
        // Example: moving A with guests [3, 4] and B with [6], and lastMaxGuestIdx 1, gives a
        // start of 2. The sorted union is [3, 4, 6], so A maps to 0 + 2 = 2 and B maps to 2 + 2 =
        // 4.
        val allGuestIdxes = mutableListOf<Int>().apply {
            allMovingOrderDocumentV2.forEach { addAll(it.guestIdxes) }
        }.toSet().sorted()
        val indexes = allGuestIdxes.mapIndexed { index, guestIdx -> guestIdx to index }.toMap()
        return mutableMapOf<String, Int>().apply {
            allMovingOrderDocumentV2.forEach {
                // min() throws on an empty guestIdxes list. The !! holds because every index of
                // every document was added to the keys above.
                val indexOfMinGuestIdx = indexes[it.guestIdxes.min()]!!
                put(it.id, indexOfMinGuestIdx + nextOrdinalGuestIdxInOrder)
            }
        }
    }

    private fun OrderDocumentV2.recalculateOrderDocumentIdxes(
        guestIdxCorrectionValue: Int,
        newTableOrderDocumentId: String,
    ): OrderDocumentV2 {
        // Sorted guests get consecutive numbers from the correction value, so [3, 4] with
        // correction 2 becomes 3→2 and 4→3. Every guest index on items, payment transactions and
        // customer snapshots must appear in guestIdxes, or the !! lookup throws.
        val mapper = this.guestIdxes.sorted().mapIndexed { index, guestIdx -> guestIdx to index + guestIdxCorrectionValue }.toMap()
        return this.copy(
            tableOrderDocumentId = newTableOrderDocumentId,
            guestIdxes = this.guestIdxes.map { mapper[it]!! },
            items = this.items.map {
                it.copy(
                    guestIdx = mapper[it.guestIdx]!!
                )
            },
            paymentTransactions = this.paymentTransactions.map { paymentTransaction ->
                val guestTransactionInfo = paymentTransaction.guestTransactionInfo?.let { guestTransactionInfo ->
                    GuestsTransactionInfo(
                        guestTransactionInfo.selectedGuestIdxes.map { mapper[it]!! },
                        guestTransactionInfo.selectedGuestsTotalSum
                    )
                }
                paymentTransaction.copy(
                    guestTransactionInfo = guestTransactionInfo
                )
            },
            customerSnapshots = this.customerSnapshots.mapKeys { mapper[it.key]!! }
        )
    }

    /**
     * Вернуть заказ
     */
    private inline fun returnOrder(
        orderId: String,
        orderStatusesAvailableForOperation: List<OrderStatus> = listOf(OrderStatus.INCOMPLETED),
        crossinline mapFunction: (OrderDocumentV2) -> Mono<OrderDocumentV2>,
    ): Mono<OrderV2> {
        var startProcessingTimeMillis = System.currentTimeMillis()
        // The current-user check runs before the order is loaded. Without a current user the call
        // fails with UnauthorizedAccessLevel.
        return applicationSettingsDocumentRepository
            .findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { orderDocumentV2Repository.findByIdAndRemovedFalse(orderId) }
            .filter { orderDocument -> orderDocument.status in orderStatusesAvailableForOperation }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { mapFunction(it) }
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map {
                // Integer division truncates to whole seconds, so 1999 ms is logged as 1.
                logger.info("Отменено ${(System.currentTimeMillis() - startProcessingTimeMillis) / 1000} сек.")
                it
            }
            .flatMap { orderDocumentV2Repository.save(it) }
            .flatMap { registerPrintUpdatedPrecheckTasks(it) }
            .map { it.toOrder() }
    }
}

private fun deleteGuestFromOrderFilterCheck3(
    tableWithOrderDocuments: OrderDocumentV2
) = !tableWithOrderDocuments.isLocked()

/**
 * all() is true for an empty list, so an empty list passes this check.
 */
private fun deleteGuestFromOrderFilterCheck4(
    tableWithOrderDocuments: List<OrderDocumentV2>
) = tableWithOrderDocuments.all { !it.isLocked() }
