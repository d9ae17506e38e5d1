/*
 * AppCommand variant with no data, so every stop request is the same instance.
 */
package lanterix.webterminal.compose.logic.model

object StopSupportServiceSessionCommand : AppCommand
