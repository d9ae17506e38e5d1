/*
 * Ignores the Long it receives and streams the table orders returned by the repository's
 * findByOriginalTableIdNotExistsField query.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.TableOrderDocument

internal class FindOrphanTableOrders(private val appState: ApplicationState) : (Long) -> Publisher<out TableOrderDocument> {

    override fun invoke(l: Long): Publisher<out TableOrderDocument> {
        return appState.tableOrderDocumentRepository.findByOriginalTableIdNotExistsField()
    }
}
