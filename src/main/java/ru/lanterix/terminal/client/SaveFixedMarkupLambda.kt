/*
 * Applies the DiscountItem captured at construction to a stored fixed-markup document through
 * fromFixedMarkupItem, then saves the result through the service's repository and returns the
 * save's Mono.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.FixedMarkupDocument
import ru.lanterix.terminal.common.DiscountItem

internal class SaveFixedMarkupLambda(
    private val service: ReplicationService,
    private val item: DiscountItem,
) : Function1<FixedMarkupDocument, Mono<out FixedMarkupDocument>> {
    override fun invoke(document: FixedMarkupDocument): Mono<out FixedMarkupDocument> {
        return service.fixedMarkupDocumentRepository.save(document.fromFixedMarkupItem(item))
    }
}
