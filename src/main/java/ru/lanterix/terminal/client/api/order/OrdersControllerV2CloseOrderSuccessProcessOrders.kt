/*
 * Stamps the table order with the shift ids held in the shared refs, then hands it and its order
 * list to the shift manager service's counter processing, emitting whatever that service returns.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

class OrdersControllerV2CloseOrderSuccessProcessOrders(
    private val controller: OrdersControllerV2,
    private val table: TableOrderDocument,
    private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>,
    private val lastShiftIdCounter: Ref.ObjectRef<String?>
) : (List<OrderDocumentV2>) -> Mono<out List<OrderDocumentV2>> {
    override fun invoke(orders: List<OrderDocumentV2>) = controller.shiftManagerService.processOrderInShiftCounter(
        orders,
        table
            .also {
                // The refs are read at invocation, not construction, so writes made by the shift
                // lookup steps are seen; a null element clears the field.
                it.shiftDocumentId = lastShiftDocumentIdCounter.element
                it.shiftId = lastShiftIdCounter.element
            }
    )
}
