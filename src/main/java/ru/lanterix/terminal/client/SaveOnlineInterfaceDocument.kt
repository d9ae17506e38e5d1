/*
 * Updates a found interface document from a sync item through fromCookingPlaceItem and saves the
 * result, returning the repository's save Mono.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OnlineInterfaceDocument
import ru.lanterix.terminal.common.OnlineInterfaceItem

internal class SaveOnlineInterfaceDocument(
        private val service: ReplicationService,
        private val item: OnlineInterfaceItem
) : (OnlineInterfaceDocument) -> Mono<out OnlineInterfaceDocument> {
    override fun invoke(document: OnlineInterfaceDocument) =
            service.onlineInterfaceDocumentRepository.save(document.fromCookingPlaceItem(item))
}
