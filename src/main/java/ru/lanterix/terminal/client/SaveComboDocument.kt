/*
 * Updates a combo document from the offer item given at construction and saves it, returning the
 * repository's Mono of the saved document.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ComboDocument
import ru.lanterix.terminal.common.OfferItem

class SaveComboDocument(
    private val service: ReplicationService,
    private val offerItem: OfferItem
) : (ComboDocument) -> Mono<ComboDocument> {

    override fun invoke(document: ComboDocument): Mono<ComboDocument> {
        return service.comboDocumentRepository.save(document.fromOfferItem(offerItem))
    }
}
