/*
 * Starts shift confirmation for a table order; only a COMPLETED order is processed and other
 * statuses pass through unchanged. Its KKM id is looked up first as a virtual device, then as a
 * regular device, and either counters step fills the two shared holders before ConfirmLoadOrders
 * reads them.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

internal class ConfirmVirtualKkmShift(
    private val owner: OrdersControllerV2,
    private val lastShiftIdCounter: Ref.ObjectRef<String?>,
    private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>
) :
    (TableOrderDocument) -> Mono<out TableOrderDocument> {

    override fun invoke(tableOrder: TableOrderDocument): Mono<out TableOrderDocument> {
        if (tableOrder.status == OrderStatus.COMPLETED) {
            // Mono.defer builds the regular-device query only if this lookup is empty; an error
            // here, such as a closed shift, skips that fallback. ConfirmLoadOrders takes the
            // holders as document id then shift id, the reverse of this class.
            return owner.virtualKkmDeviceDocumentRepository.findById(tableOrder.kkmId!!)
                .map(
                    ConfirmVirtualKkmShiftCounters(
                        lastShiftIdCounter,
                        lastShiftDocumentIdCounter,
                        tableOrder
                    )
                )
                .switchIfEmpty(Mono.defer(ConfirmFindKkmShift(owner, tableOrder, lastShiftIdCounter, lastShiftDocumentIdCounter)))
                .flatMap(ConfirmLoadOrders(owner, lastShiftDocumentIdCounter, lastShiftIdCounter, tableOrder))
        }
        return Mono.just(tableOrder)
    }

}
