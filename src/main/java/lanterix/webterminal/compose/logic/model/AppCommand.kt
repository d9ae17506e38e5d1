/*
 * Sealed root for app commands, so a when over AppCommand can be checked exhaustively.
 */
package lanterix.webterminal.compose.logic.model

sealed interface AppCommand
