/*
 * Saves every shift in the list and gathers the saved results into one list; an empty input yields
 * an empty list.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ShiftDocument

internal class SaveShiftDocuments(private val appState: ApplicationState) : (List<ShiftDocument>) -> Mono<out List<ShiftDocument>> {
    override fun invoke(list: List<ShiftDocument>) = appState.shiftDocumentRepository.saveAll(list).collectList()
}
