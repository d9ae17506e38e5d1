/*
 * Maps a settings document to a Mono of the fixed table order, ignoring the settings, so a chain
 * waiting on a settings update ends with the table order.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class ConfirmSettingsToTableOrder(private val tableOrderDocument: TableOrderDocument) :
        (ApplicationSettingsDocument) -> Mono<out TableOrderDocument> {

    override fun invoke(p1: ApplicationSettingsDocument): Mono<out TableOrderDocument> {
        return Mono.just(tableOrderDocument)
    }

}
