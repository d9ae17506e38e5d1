/*
 * Stamps a table order document with the current local time, then saves it and emits the saved
 * document.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class TableOrderDocumentTimestampSaver(private val controller: OrdersControllerV2) :
    (TableOrderDocument) -> Mono<out TableOrderDocument> {
    override fun invoke(orderDocument: TableOrderDocument): Mono<out TableOrderDocument> {
        // Set before save so the stored copy carries the new time.
        orderDocument.updateTime = LocalDateTime.now()
        return controller.tableOrderDocumentRepository.save(orderDocument)
    }
}
