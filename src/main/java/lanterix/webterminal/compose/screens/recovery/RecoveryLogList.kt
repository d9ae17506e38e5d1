/*
 * Builds the lazy list content by emitting one row per log entry, each drawn by RecoveryLogItem.
 */
package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.lazy.LazyListScope

import lanterix.webterminal.compose.screens.recovery.model.IndexedLog

class RecoveryLogList(logList: List<IndexedLog>) : Function1<LazyListScope, Unit> {
    private val logList = logList
    override fun invoke(lazyListScope: LazyListScope) {
        // Each key comes from the entry's index, which must be unique across the list, since lazy
        // lists reject duplicate keys.
        lazyListScope.items(logList.size, RecoveryItemKey(IndexedLogIndex, logList), RecoveryItemContentType(RecoveryNoContentType, logList)) { index -> RecoveryLogItem(logList)(this, index) }
    }
}
