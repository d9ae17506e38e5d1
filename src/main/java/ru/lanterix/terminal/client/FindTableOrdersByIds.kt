/*
 * Queries table orders with the statuses NEW, INCOMPLETED and COMPLETED together with the given id
 * list.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

internal class FindTableOrdersByIds(private val state: ApplicationState) :
    (List<String>) -> Publisher<out TableOrderDocument> {

    override fun invoke(list: List<String>): Publisher<out TableOrderDocument> {
        return with (state.tableOrderDocumentRepository) {
            // The ids go in as the second argument, which sits next to the shift document id
            // condition in the method name.
            findByStatusInOrShiftDocumentIdIn(
                    listOf(
                            OrderStatus.NEW,
                            OrderStatus.INCOMPLETED,
                            OrderStatus.COMPLETED
                    ),
                    list
            )
        }
    }
}
