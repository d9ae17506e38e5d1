/*
 * One-off view model events: an error message shown as a snackbar, or a close request.
 */
package lanterix.webterminal.compose.screens.sqlquery

import lanterix.webterminal.compose.common.ISideEffect

sealed interface SqlQuerySideEffect : ISideEffect {
    data class SendError(val message: String) : SqlQuerySideEffect
    object Close : SqlQuerySideEffect
}
