/*
 * Closed set of recovery side effects, so a when over them covers just three cases.
 */
package lanterix.webterminal.compose.screens.recovery

import lanterix.webterminal.compose.common.ISideEffect

sealed interface RecoverySideEffect : ISideEffect {
    object Close : RecoverySideEffect
    /**
     * Only case carrying data.
     */
    data class EndLog(val index: Int) : RecoverySideEffect

    /**
     * Открыть показ ответов на SQL запросы
     */
    object OpenSqlQuery : RecoverySideEffect
}
