/*
 * Wraps the captured table document in Mono.just. The settings document is not read, so the table
 * is emitted only once the settings step produces a value.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class OnlineOfferSettingsFunction(

    private val tableOrderDocument: TableOrderDocument

) : Function1<ApplicationSettingsDocument, Mono<TableOrderDocument>> {

    override fun invoke(document: ApplicationSettingsDocument): Mono<TableOrderDocument> =
        Mono.just(tableOrderDocument)
}
