/*
 * Callback that ignores the value it receives and marks the stored tables replicated.
 */
package ru.lanterix.terminal.client

@PublishedApi
internal class ReplicationServiceDictionaryRequestInlined2Done(private val service: ReplicationService, private val tables: List<String>) : (Any?) -> Unit {
    override fun invoke(value: Any?) = service.replicateTableDone(tables)
}
