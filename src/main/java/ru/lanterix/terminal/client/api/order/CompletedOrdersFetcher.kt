/*
 * Starts the lookup of completed orders for one table order. It asks the orders service for the
 * table scheme, then passes that scheme to CompletedOrdersTableFlow together with the table order
 * and the template list received as input.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TemplateDocument

class CompletedOrdersFetcher(
  private val controller: OrdersControllerV2,
  private val tableOrderDocument: TableOrderDocument
) : (List<TemplateDocument>) -> Mono<out ExtendedOrderModel> {

  override fun invoke(listTemplateDocument: List<TemplateDocument>): Mono<out ExtendedOrderModel> {
    // If findTableScheme completes empty, flatMap never runs and the result is an empty Mono.
    return controller.ordersService.findTableScheme()
      .flatMap(
        CompletedOrdersTableFlow(
          controller,
          tableOrderDocument,
          listTemplateDocument
        )
      )
  }
}
