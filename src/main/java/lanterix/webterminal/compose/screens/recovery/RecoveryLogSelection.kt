/*
 * Wraps the log column in a selection container so users can select and copy log text across rows,
 * passing the list state and entries straight through.
 */
package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable

import lanterix.webterminal.compose.screens.recovery.model.IndexedLog

class RecoveryLogSelection(lazyListState: LazyListState, logList: List<IndexedLog>) {
    private val lazyListState = lazyListState
    private val logList = logList
    @Composable
    operator fun invoke() {
        SelectionContainer(`content` = { RecoveryLogColumn(lazyListState, logList)() })
    }

}
