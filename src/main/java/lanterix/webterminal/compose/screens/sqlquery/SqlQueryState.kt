/*
 * Holds the immutable UI state of an SQL query screen: the editable query text with cursor, error
 * and dropdown flags, the selected database name and its options, and a result table of header
 * plus indexed rows.
 */
package lanterix.webterminal.compose.screens.sqlquery

import androidx.compose.ui.text.input.TextFieldValue
import lanterix.webterminal.compose.common.IState
import lanterix.webterminal.compose.screens.sqlquery.model.IndexedDatabase
import lanterix.webterminal.compose.screens.sqlquery.model.IndexedRow

data class SqlQueryState(
    val sqlQueryValue: TextFieldValue = TextFieldValue(),
    val isError: Boolean = false,
    val expanded: Boolean = false,
    val sendTableVisible: Boolean = false,
    val selectedOption: String = "",
    val options: List<IndexedDatabase> = listOf(),
    val header: List<String> = listOf(),
    val items: List<IndexedRow> = listOf(),
    val currentPage: String = "0",
) : IState
