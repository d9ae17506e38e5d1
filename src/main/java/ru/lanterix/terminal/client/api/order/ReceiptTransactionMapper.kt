/*
 * Picks where the KKM device document for an order comes from, then flat-maps whichever Mono was
 * chosen through VirtualKkmDeviceHandler. The two Ref.ObjectRef fields are mutable holders shared
 * by reference, so any value the handler writes into them can be seen by whoever created them.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

/**
 * Resolves the KKM device for the receipt: through the customer's offer accounts when a customer
 * snapshot is present, otherwise the virtual KKM of the table order.
 */
class ReceiptTransactionMapper(
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument,
    private val lastShiftIdCounter: Ref.ObjectRef<String?>,
    private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2>{
    override fun invoke(orderDocumentV2: OrderDocumentV2): Mono<out OrderDocumentV2> {
        // With a customer snapshot, Flux.merge looks up the special sets of all offer accounts at
        // the same time and maps each one through SpecialSetPointsCheck. collectList then waits
        // for all of them, so the list is in completion order, not account order. An empty account
        // list still reaches KkmDeviceLookup as an empty list. A null specialSetId, or a null
        // kkmId when there is no snapshot, throws at once through !!.
        return (orderDocumentV2.customerSnapshot?.let {customerSnapshot ->
            Flux.merge(
                customerSnapshot.offerAccounts.map { account ->
                    controller.specialSetDocumentRepository.findById(account.specialSetId!!).map(SpecialSetPointsCheck(orderDocumentV2, account))
                }
            ).collectList().flatMap(KkmDeviceLookup(controller, tableOrderDocument))
        } ?: controller.virtualKkmDeviceDocumentRepository.findById(tableOrderDocument.kkmId!!))
            .flatMap(VirtualKkmDeviceHandler(lastShiftIdCounter, lastShiftDocumentIdCounter, tableOrderDocument, controller, orderDocumentV2))
    }
}
