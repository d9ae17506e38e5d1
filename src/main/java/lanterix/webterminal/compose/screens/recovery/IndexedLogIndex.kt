package lanterix.webterminal.compose.screens.recovery

import lanterix.webterminal.compose.screens.recovery.model.IndexedLog

// Reads the index property of a log entry (used as the row key).
object IndexedLogIndex : Function1<IndexedLog, Int> {
    /**
     * Must be unique within the list, since duplicate keys make LazyColumn fail.
     */
    override fun invoke(indexedLog: IndexedLog): Int {
        return indexedLog.index
    }
}
