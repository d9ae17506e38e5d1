/*
 * Streams the order documents tied to the captured table order from the controller's repository,
 * skipping those flagged as removed.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class SelectCurrentOrderDocuments(
        private val controller: OrdersControllerV2,
        private val tableOrderDocument: TableOrderDocument
) : (ApplicationSettingsDocument) -> Publisher<out OrderDocumentV2> {
    /**
     * The settings argument is not read. The query uses tableOrderDocument.id as it stands when
     * invoke runs.
     */
    override fun invoke(settings: ApplicationSettingsDocument): Publisher<out OrderDocumentV2> = with(controller) {
        orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
    }
}
