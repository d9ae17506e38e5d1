/*
 * Ignores the value it receives and passes its tables to replicateTableDone.
 */
package ru.lanterix.terminal.client

internal class PaymentTypesDoneHandler(
    private val service: ReplicationService,
    private val tables: List<String>,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        service.replicateTableDone(tables)
    }

}
