/*
 * Ignores the settings document and returns the owner's closeOrderSuccess result for the held
 * table order, passing true as its second argument.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class DeleteCurrentOrderClose(private val owner: OrdersControllerV2, private val order: TableOrderDocument) :
        (ApplicationSettingsDocument) -> Mono<out Boolean> {

    override fun invoke(p1: ApplicationSettingsDocument): Mono<out Boolean> {
        return owner.closeOrderSuccess(order, true)
    }

}
