/*
 * Looks up the organization document for the item's organizationId through the controller's
 * repository. The validated modifiers passed in are not used, so this step only waits for
 * validation to emit before the lookup.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.orders.OrderItemModifierListItem

internal class OrganizationLookup(
    private val controller: OrdersControllerV2,
    private val item: OrderItemDocument
) : (List<OrderItemModifierListItem>) -> Mono<out OrganizationDocument> {
    override fun invoke(itemModifiers: List<OrderItemModifierListItem>):
            Mono<out OrganizationDocument> =
        controller.organizationDocumentRepository.findById(item.organizationId)
}
