/*
 * Renders the log entries as a scrolling lazy column, driven by a list state the caller supplies,
 * with 8 dp of padding around the content.
 */
package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import lanterix.webterminal.compose.screens.recovery.model.IndexedLog

class RecoveryLogColumn(lazyListState: LazyListState, logList: List<IndexedLog>) {
    private val lazyListState = lazyListState
    private val logList = logList
    @Composable
    operator fun invoke() {
        // Row emission is handed to RecoveryLogList, which builds one item for each entry.
        LazyColumn(`state` =
            lazyListState, `contentPadding` =
            PaddingValues(8.dp), `content` =  RecoveryLogList(logList))
    }
}
