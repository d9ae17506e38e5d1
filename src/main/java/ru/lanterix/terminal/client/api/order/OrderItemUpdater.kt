/*
 * Copies quantity, modifiers, marking and course from a requested item onto an existing order item
 * document. The organization document is used for marking. It returns the order document holding
 * that item, which is mutated in place.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.OrderItemModifierDocument
import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.client.database.applyMarking
import ru.lanterix.terminal.orders.OrderItem

internal class OrderItemUpdater(
    private val item: OrderItemDocument,
    private val request: OrderItem,
    private val orderDocumentV2: OrderDocumentV2
) : (OrganizationDocument) -> OrderDocumentV2 {
    override fun invoke(organizationDocument: OrganizationDocument): OrderDocumentV2 {
        item.apply {
            quantity = request.quantity
            // Modifiers are replaced wholesale, not merged: each request modifier becomes a new
            // OrderItemModifierDocument.
            itemModifiers = request.itemModifiers.map(::OrderItemModifierDocument)
            applyMarking(organizationDocument, request.markingInfo, request.marking)
            // Course is written only when it differs from the requested value.
            if (course != request.course) {
                course = request.course
            }
        }
        return orderDocumentV2
    }
}
