/*
 * Takes the loaded templates, fetches the table scheme and continues the return-order flow with
 * the table order, request and templates captured here.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.client.database.TemplateDocument
import ru.lanterix.terminal.orders.ReturnOrderRequest

internal class ReturnOrderWithTemplates(
        private val controller: OrdersControllerV2,
        private val tableOrderDocument: TableOrderDocument,
        private val request: ReturnOrderRequest
) : (List<TemplateDocument>) -> Mono<out TableOrderDocument> {
    override fun invoke(templates: List<TemplateDocument>): Mono<out TableOrderDocument> = with(controller) {
        // The scheme emitted by findTableScheme goes to OrdersControllerV2ReturnOrderLambda along
        // with the templates. If that Mono is empty, flatMap never calls the lambda and the result
        // is empty.
        ordersService.findTableScheme().flatMap(OrdersControllerV2ReturnOrderLambda(controller, tableOrderDocument, request, templates))
    }
}
