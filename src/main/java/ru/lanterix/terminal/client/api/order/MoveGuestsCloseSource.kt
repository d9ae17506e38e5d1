/*
 * Closes the source table order once guests have moved. When closing reports true, it makes the
 * target table the current order.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class MoveGuestsCloseSource(
    val controller: OrdersControllerV2,
    val sourceTableOrderDocument: TableOrderDocument
) : (TableOrderDocument) -> Mono<out TableOrderDocument> {
    override fun invoke(document: TableOrderDocument) = controller.closeOrderSuccess(sourceTableOrderDocument)
        .filter(MoveGuestsIdentity)
        .flatMap(MoveGuestsSwitchCurrentOrder(controller, document))
        .switchIfEmpty(
            sourceTableOrderDocument.also { it.updateTime = LocalDateTime.now() }
                .let { controller.tableOrderDocumentRepository.save(it) }
        )
}
