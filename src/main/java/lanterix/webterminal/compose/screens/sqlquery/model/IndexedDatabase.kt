/*
 * Pairs a database name with an integer index; SqlQueryState lists these as options.
 */
package lanterix.webterminal.compose.screens.sqlquery.model

data class IndexedDatabase(val index: Int, val name: String)
