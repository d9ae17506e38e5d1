/*
 * Looks up a table order by the id captured at construction, whatever settings document it is
 * invoked with.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

class ReturnOrderFindTableOrder(
        private val controller: OrdersControllerV2,
        private val id: String
) : (ApplicationSettingsDocument) -> Mono<out TableOrderDocument> {
    /**
     * The settings argument is not read, so the result depends only on id and the controller's
     * repository.
     */
    override fun invoke(settings: ApplicationSettingsDocument): Mono<out TableOrderDocument> = with(controller) {
        tableOrderDocumentRepository.findById(id)
    }
}
