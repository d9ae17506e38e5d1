/*
 * Ignores the Boolean it receives and makes the target table order the application's current
 * order. It then emits the target table order in place of the settings document.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class MoveGuestsSwitchCurrentOrder(
    val controller: OrdersControllerV2,
    val targetTableOrderDocument: TableOrderDocument
) : (Boolean) -> Mono<out TableOrderDocument> {
    override fun invoke(v: Boolean) = controller.applicationState.setCurrentOrderId(targetTableOrderDocument.id)
        .map(MoveGuestsTargetTable(targetTableOrderDocument))
}
