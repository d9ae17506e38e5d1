/*
 * Callback that discards its argument and marks the stored tables replicated on the service.
 */
package ru.lanterix.terminal.client

@PublishedApi
internal class ReplicationServiceDictionaryRequestTablesInlined1LambdaDone(private val service: ReplicationService, private val tables: List<String>) : (Any?) -> Unit {
    override fun invoke(value: Any?) = service.replicateTableDone(tables)
}
