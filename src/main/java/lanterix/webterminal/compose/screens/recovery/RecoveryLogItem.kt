/*
 * Draws the text of one log entry in the theme's shark colour, looking the entry up by position in
 * the held list.
 */
package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import lanterix.webterminal.compose.screens.recovery.model.IndexedLog
import lanterix.webterminal.compose.theme.QRTheme

class RecoveryLogItem(items: List<IndexedLog>) {
    private val items = items
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index is bounded by the item count that RecoveryLogList passes.
        Text(text = items[index].log, color = QRTheme.colors.shark)
    }
}
