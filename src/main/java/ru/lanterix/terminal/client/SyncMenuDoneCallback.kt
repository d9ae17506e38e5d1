/*
 * Ignores its argument and reports the menu tables as replicated to the service.
 */
package ru.lanterix.terminal.client

class SyncMenuDoneCallback(private val service: ReplicationService, private val tables: List<String>) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        service.replicateTableDone(tables)
    }
}
