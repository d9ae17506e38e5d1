/*
 * Saves a batch of preorder documents through the preorder repository and collects the saved
 * results into one list, so the caller gets a single Mono.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.PreorderDocument

internal class SavePreorders(private val state: ApplicationState) :
    (List<PreorderDocument>) -> Mono<out List<PreorderDocument>> {
    override fun invoke(list: List<PreorderDocument>): Mono<out List<PreorderDocument>> {
        return with (state.preorderInfoDocumentRepository) {
            saveAll(list)
                    .collectList()
        }
    }
}
