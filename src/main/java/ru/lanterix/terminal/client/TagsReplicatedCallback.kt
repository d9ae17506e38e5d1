/*
 * Callback that ignores its argument and calls replicateTableDone for the tables given at
 * construction.
 */
package ru.lanterix.terminal.client

/**
 * Отмечает репликацию таблиц завершённой.
 */
class TagsReplicatedCallback(private val service: ReplicationService, private val tables: List<TableInfo>) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        service.replicateTableDone(tables)
    }
}
