/*
 * Builds and saves a preorder record that snapshots one sub-order of a table order as it stands
 * when get is called. The order is first converted together with its table to obtain computed
 * sums. Those sums, the items and ids from the application state are then copied into a new
 * document with Created status.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime
import java.util.function.Supplier
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.PreorderInfoStatus

internal class CreatePreorderSupplier(
    private val orderDocumentV2: OrderDocumentV2,
    private val tableOrderDocument: TableOrderDocument,
    private val ordersController: OrdersControllerV2
) : Supplier<Mono<out PreorderDocument>> {
    override fun get(): Mono<out PreorderDocument> {
        // Converted only to read baseSum, totalSum, discountSum, markupSum and tableId; the saved
        // items come straight from orderDocumentV2.
        val order = orderDocumentV2.toOrder(
            tableOrderDocument = tableOrderDocument
        )
        // The !! checks on waiter, current user and terminal id run when get is called, so a
        // missing id throws there instead of failing the returned Mono.
        return ordersController.preorderInfoDocumentRepository.save(
            PreorderDocument(
                tableOrderId = tableOrderDocument.id,
                subOrderId = orderDocumentV2.id,
                guestIdxes = orderDocumentV2.guestIdxes,
                waiterId = tableOrderDocument.waiterUser.employeeId!!,
                cashierId = ordersController.applicationState.currentUserId()!!,
                cancellerId = null,
                printDeviceId = null,
                localPrintDate = LocalDateTime.now(),
                status = PreorderInfoStatus.Created,
                cancellationReason = null,
                items = orderDocumentV2.items,
                baseSum = order.baseSum,
                sumWithDiscount = order.totalSum,
                totalDiscount = order.discountSum,
                markupSum = order.markupSum,
                terminalSalePlaceId = ordersController.applicationState.salePlaceId,
                tableId = order.tableId,
                terminalId = ordersController.applicationState.terminalId!!,
                fictitious = true
            )
        )
    }
}
