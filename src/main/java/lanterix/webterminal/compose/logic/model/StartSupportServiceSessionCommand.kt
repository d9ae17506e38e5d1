/*
 * AppCommand variant holding the ip and port for starting a support service session.
 */
package lanterix.webterminal.compose.logic.model

data class StartSupportServiceSessionCommand(
    val ip: String,
    val port: Int,
) : AppCommand
