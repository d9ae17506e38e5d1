/*
 * Pairs one result row's cell strings with an integer index; SqlQueryState holds these as items.
 */
package lanterix.webterminal.compose.screens.sqlquery.model

data class IndexedRow(val index: Int, val row: List<String>)
