/*
 * Callback that ignores its argument and marks the given tables as replicated.
 */
package ru.lanterix.terminal.client

internal class ReplicationServiceDictionaryRequest2Done(private val service: ReplicationService, private val tables: List<String>) : (Any?) -> Unit {
    override fun invoke(value: Any?) = service.replicateTableDone(tables)
}
