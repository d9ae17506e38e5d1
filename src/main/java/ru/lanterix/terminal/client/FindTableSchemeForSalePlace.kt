/*
 * Resolves a sale place to its table scheme by passing the sale place's tableSchemeId to the table
 * scheme repository's findById, emitting whatever that lookup yields.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.SalePlaceDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument

internal class FindTableSchemeForSalePlace(private val appState: ApplicationState) : (SalePlaceDocument) -> Mono<out TableSchemeDocument> {
    override fun invoke(document: SalePlaceDocument) = appState.tableSchemeDocumentRepository.findById(document.tableSchemeId)
}
