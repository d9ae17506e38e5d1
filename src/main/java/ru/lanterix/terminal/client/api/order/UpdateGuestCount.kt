/*
 * Lowers the table's guest count by the number of orders being deleted, stamps the update time,
 * and saves the table through the repository.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class UpdateGuestCount(
    private val controller: OrdersControllerV2,
    private val orderDocumentsToDelete: List<OrderDocumentV2>
) : (TableOrderDocument) -> Mono<out TableOrderDocument> {

    override fun invoke(tableOrderDocument: TableOrderDocument): Mono<out TableOrderDocument> {
        // A null guest count stays null. Otherwise the size is subtracted: 4 guests with 1 order
        // to delete becomes 3.
        tableOrderDocument.guestCount = tableOrderDocument.guestCount?.let {
            it - orderDocumentsToDelete.size
        }
        // The time is set before the save so that it is stored together with the new count.
        tableOrderDocument.updateTime = LocalDateTime.now()
        return controller.tableOrderDocumentRepository.save(tableOrderDocument)
    }

}
