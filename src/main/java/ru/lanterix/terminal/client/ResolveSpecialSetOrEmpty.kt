/*
 * Ignores the soldout list and fetches the first special set ordered by id.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.SoldoutListDocument
import ru.lanterix.terminal.client.database.SpecialSetDocument

internal class ResolveSpecialSetOrEmpty(private val appState: ApplicationState) : (SoldoutListDocument) -> Mono<out SpecialSetDocument> {
    /**
     * On failure, doOnError first starts a wipe of the special set repository, then onErrorResume
     * swaps in an empty special set; an empty result without an error stays empty.
     */
    override fun invoke(document: SoldoutListDocument) = appState.specialSetDocumentRepository.findFirstByOrderById()
            .doOnError(ResetSpecialSetOnError(appState))
            .onErrorResume(EmptySpecialSetOnError)
}
