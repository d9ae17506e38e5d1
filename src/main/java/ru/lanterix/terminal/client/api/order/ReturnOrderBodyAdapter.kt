/*
 * Adapts a function returning a Mono of TableOrderDocument to the wider Mono-of-subtype signature.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument

class ReturnOrderBodyAdapter(
        private val body: (TableOrderDocument) -> Mono<TableOrderDocument>
) : (TableOrderDocument) -> Mono<out TableOrderDocument> {
    override fun invoke(tableOrderDocument: TableOrderDocument): Mono<out TableOrderDocument> {
        // Each call passes the document straight to the wrapped body.
        return body(tableOrderDocument)
    }
}
