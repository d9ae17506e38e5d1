/*
 * For one table order, asks the repository to set the original table id, keyed by the order's id,
 * to the order's current tableId, emitting Long results.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.TableOrderDocument

internal class SetOriginalTableIdOf(private val appState: ApplicationState) : (TableOrderDocument) -> Publisher<out Long> {

    override fun invoke(document: TableOrderDocument): Publisher<out Long> {
        return appState.tableOrderDocumentRepository.setOriginalTableId(document.id, document.tableId)
    }
}
