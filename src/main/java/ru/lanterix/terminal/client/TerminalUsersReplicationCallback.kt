/*
 * Callback that marks the given tables' replication as done, whatever value it receives.
 */
package ru.lanterix.terminal.client

import kotlin.Unit

class TerminalUsersReplicationCallback(
    private val service: ReplicationService,
    private val tables: List<*>
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        service.replicateTableDone(tables)
    }
}
