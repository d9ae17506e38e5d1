/*
 * Swaps the price modifier with id pmId for the given one in the order document, and in the table
 * document only if that id was there. It returns the mutated order in a Mono.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.PriceModifier

class UpdatePriceModifierAction(
    private val orderDocumentV2: OrderDocumentV2,
    private val tableOrderDocument: TableOrderDocument,
    private val pmId: Int
) : Function1<PriceModifier, Mono<out OrderDocumentV2>> {
    override fun invoke(priceModifier: PriceModifier): Mono<out OrderDocumentV2> {
        orderDocumentV2.priceModifiers.removeIf { it.id == pmId }
        // Added even when nothing was removed, so an unknown pmId appends rather than replaces.
        orderDocumentV2.priceModifiers.add(priceModifier)
        if (tableOrderDocument.basicPriceModifiers.removeIf { it.id == pmId }) {
            tableOrderDocument.basicPriceModifiers =
                (tableOrderDocument.basicPriceModifiers + priceModifier).toMutableList()
        }
        return Mono.just(orderDocumentV2)
    }
}
