/*
 * Loads a table order's non-removed order documents, collects them into one list and converts them
 * with ExtendedOrderModelConverter into a single OrderV2. A table with no such documents still
 * reaches the converter with an empty list.
 */
package ru.lanterix.terminal.client.api.realKkm

import org.reactivestreams.Publisher
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

internal class TableOrderToOrdersStep(
    private val controller: RealKkmDevicesController
) : (TableOrderDocument) -> Publisher<out OrderV2> {
    override fun invoke(document: TableOrderDocument): Publisher<out OrderV2> =
        controller.orderDocumentV2Repository
            .findByTableOrderDocumentIdAndRemovedFalse(document.id)
            .collectList()
            .map(ExtendedOrderModelConverter(document))
}
