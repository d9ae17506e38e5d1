/*
 * Prepares an order document for saving by giving unassigned payment transactions a system payment
 * type and by filling modifier cooking places and organizations from their items. It changes the
 * document in place and returns the same instance.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.common.PaymentTypeKind
import ru.lanterix.terminal.common.PaymentTypeMechanism

internal class ResolveOrderDocument(
        private val state: ApplicationState
) : (OrderDocumentV2) -> OrderDocumentV2 {

    override fun invoke(orderDocument: OrderDocumentV2): OrderDocumentV2 {
        // Пытаемся подставить типы платежей
        orderDocument.paymentTransactions.forEach { pt ->
            if (pt.paymentTypeId == 0) {
                // A transaction with type id 0 gets a system type kind from its mechanism. Other
                // mechanisms map to null, so justOrEmpty is empty and the id stays 0.
                Mono.justOrEmpty(
                        when (pt.paymentMechanism) {
                            PaymentTypeMechanism.CASH -> PaymentTypeKind.SYSTEM_CASH
                            PaymentTypeMechanism.CREDIT -> PaymentTypeKind.SYSTEM_CREDIT
                            PaymentTypeMechanism.ONLINE -> PaymentTypeKind.SYSTEM_ONLINE
                            PaymentTypeMechanism.PREPAID -> PaymentTypeKind.SYSTEM_PREPAID
                            PaymentTypeMechanism.BONUS -> PaymentTypeKind.SYSTEM_BONUSES
                            else -> null
                        }
                )
                        .flatMap(FindPaymentTypeDocument(state, pt))
                        .map(SetPaymentTypeIdFromDocument(pt))
                        .switchIfEmpty(Mono.just(false))
                        .block()
            }
        }
        // These are the same modifier defaults as for preorders: existing values are kept, and
        // only nulls take the item's cooking place and organization.
        orderDocument.items.forEach { it ->
            it.itemModifiers.forEach { im ->
                im.nullableCookingPlaceId = im.nullableCookingPlaceId ?: it.cookingPlaceId
                im.nullableOrganizationId = im.nullableOrganizationId ?: it.organizationId
            }
        }
        return orderDocument
    }
}
