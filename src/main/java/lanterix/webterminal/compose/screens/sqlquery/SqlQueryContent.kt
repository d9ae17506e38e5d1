/*
 * Stateless parts of the SQL console screen: the send button, the database drop-down and the
 * result rows. The caller owns the selection, the expansion flag and the row list, and receives
 * every click through the lambdas.
 */
package lanterix.webterminal.compose.screens.sqlquery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import lanterix.webterminal.compose.screens.sqlquery.model.IndexedDatabase
import lanterix.webterminal.compose.screens.sqlquery.model.IndexedRow
import lanterix.webterminal.compose.theme.QRTheme

/** The button that sends the current result table. */
@Composable
fun sendTableContent(onSendTableClick: () -> Unit) {
    FloatingActionButton(onClick = onSendTableClick, backgroundColor = QRTheme.colors.caribbeanGreen, contentColor = QRTheme.colors.white) {
        // A null description marks the icon as decorative for accessibility.
        Icon(imageVector = Icons.Filled.Send, contentDescription = null)
    }
}

/** The database chooser: the selected name, and the list of databases while expanded. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedDropdownMenuBoxScope.dropdownMenuContent(
    selectedOption: String,
    options: List<IndexedDatabase>,
    isExpanded: Boolean,
    onCloseExpanded: () -> Unit,
    onSelectOptionClick: (IndexedDatabase) -> Unit
) {
    // Read-only with an ignored onValueChange; the shown name changes only when the caller updates
    // selectedOption after onSelectOptionClick.
    TextField(
        value = selectedOption,
        onValueChange = {},
        readOnly = true,
        label = { Text("database:") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded) }
    )
    // Dismissing calls onCloseExpanded, and picking an item does not collapse the menu here; it
    // closes only when the caller clears isExpanded.
    ExposedDropdownMenu(expanded = isExpanded, onDismissRequest = onCloseExpanded) {
        options.forEach { option ->
            DropdownMenuItem(onClick = { onSelectOptionClick(option) }) { Text(option.name) }
        }
    }
}

/** One table row per result row, its cells as wide as the header cells. */
fun LazyListScope.sqlQueryRows(items: List<IndexedRow>, borderModifier: Modifier) {
    // Keyed by IndexedRow.index so rows keep their identity across updates; lazy lists throw on
    // duplicate keys, so indexes must be unique.
    items(items, key = { it.index }) { item ->
        Row(modifier = Modifier.height(IntrinsicSize.Max)) {
            // Every cell shares borderModifier, so a cell's width comes from that modifier alone;
            // the row's IntrinsicSize.Max height is that of its tallest cell.
            for (cell in item.row) {
                Box(modifier = borderModifier) { Text(text = cell, color = QRTheme.colors.shark) }
            }
        }
    }
}
