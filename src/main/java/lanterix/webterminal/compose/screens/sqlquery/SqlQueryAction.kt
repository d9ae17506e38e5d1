/*
 * A closed set of every input the SQL query screen sends to its view model. Being sealed, a `when`
 * over it can be exhaustive without an else branch.
 */
package lanterix.webterminal.compose.screens.sqlquery

import androidx.compose.ui.text.input.TextFieldValue
import lanterix.webterminal.compose.common.IAction
import lanterix.webterminal.compose.screens.sqlquery.model.IndexedDatabase

sealed interface SqlQueryAction : IAction {
    /**
     * Carries the whole TextFieldValue, so cursor and selection travel with the text.
     */
    data class OnSqlQueryChange(val value: TextFieldValue) : SqlQueryAction
    data class OnSelectOptionClick(val indexedDatabase: IndexedDatabase) : SqlQueryAction
    /**
     * Inputs without a payload are singleton objects.
     */
    object OnExecuteClick : SqlQueryAction
    object OnReverseExpanded : SqlQueryAction
    object OnCloseExpanded : SqlQueryAction
    object OnPrevClick : SqlQueryAction
    object OnNextClick : SqlQueryAction
    object OnSendTableClick : SqlQueryAction
    object OnCloseClick : SqlQueryAction
}
