/*
 * Success callback that always logs a sys extras count of 1, whatever the Boolean is, null
 * included.
 */
package ru.lanterix.terminal.client

private class ReplicationServiceReplicateCommonTables41(private val service: ReplicationService) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        service.log.warn("Синхронизирован sys extras: 1")
    }
}
