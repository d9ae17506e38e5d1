/*
 * Callback that ignores its argument and passes the held tables to service.replicateTableDone.
 */
package ru.lanterix.terminal.client

public class ReplicateTablesDone(
        private val service: ReplicationService,
        private val tables: List<SelfEntityAware<out Any>>
): (Any?) -> Unit {

    override fun invoke(o: Any?) {
        service.replicateTableDone(tables)
    }
}
