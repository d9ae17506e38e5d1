/*
 * Fourth receipt step: records a fictitious preorder for the sub-order unless one in Created
 * status already exists. It derives order totals from the document and its table order and checks
 * the preorder repository. It then saves a new Created preorder carrying those totals, the waiter,
 * cashier and terminal. In both outcomes it emits the original order document.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.PreorderInfoStatus

internal class AddReceiptTransactionStep4(private val controller: OrdersControllerV2, private val tableOrderDocument: TableOrderDocument) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    override fun invoke(orderDocument: OrderDocumentV2): Mono<out OrderDocumentV2> {
        // Computed up front, even when no preorder ends up being saved, to supply the sums and the
        // table id.
        val order = orderDocument.toOrder(tableOrderDocument)
        return controller
            .preorderInfoDocumentRepository
            .existsBySubOrderIdAndStatus(subOrderId = orderDocument.id, status = PreorderInfoStatus.Created)
            .filter { it.not() }
            .flatMap {
                // A missing waiter employee id, current user id or terminal id throws
                // NullPointerException through the !! operators. The saved preorder itself is
                // discarded by the map below.
                controller.preorderInfoDocumentRepository.save(
                    PreorderDocument(
                        tableOrderId = tableOrderDocument.id,
                        subOrderId = orderDocument.id,
                        guestIdxes = orderDocument.guestIdxes,
                        waiterId = tableOrderDocument.waiterUser.employeeId!!,
                        cashierId = controller.applicationState.currentUserId()!!,
                        cancellerId = null,
                        printDeviceId = null,
                        localPrintDate = LocalDateTime.now(),
                        status = PreorderInfoStatus.Created,
                        cancellationReason = null,
                        items = orderDocument.items,
                        baseSum = order.baseSum,
                        sumWithDiscount = order.totalSum,
                        totalDiscount = order.discountSum,
                        markupSum = order.markupSum,
                        terminalSalePlaceId = controller.applicationState.salePlaceId,
                        tableId = order.tableId,
                        terminalId = controller.applicationState.terminalId!!,
                        fictitious = true
                    )
                )
            }
            .map { orderDocument }
            .switchIfEmpty(Mono.just(orderDocument))
    }
}
