/*
 * Loads the non-removed OrderDocumentV2 entries of a table order and passes them to the shift
 * counter step together with the shift ids from the shared refs, then emits the captured table
 * order. The refs are read only when the list arrives, so an earlier step such as the
 * ShiftFromDevice or ShiftFromKkm mapper must have filled them.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument

class OrdersControllerV2CloseOrderSuccessFindOrders(
    private val controller: OrdersControllerV2,
    private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>,
    private val lastShiftIdCounter: Ref.ObjectRef<String?>,
    private val tableOrder: TableOrderDocument
) : (TableOrderDocument) -> Mono<out TableOrderDocument> {

    /**
     * The lookup uses the incoming doc's id, but the emitted value is tableOrder, which need not
     * be the same instance.
     */
    override fun invoke(doc: TableOrderDocument) = controller.orderDocumentV2Repository
        .findByTableOrderDocumentIdAndRemovedFalse(doc.id)
        .collectList()
        .flatMap(
            OrdersControllerV2CloseOrderSuccessProcessOrders(
                controller, doc, lastShiftDocumentIdCounter, lastShiftIdCounter
            )
        )
        .map(OrdersControllerV2CloseOrderSuccessReturnTable(tableOrder))

}
