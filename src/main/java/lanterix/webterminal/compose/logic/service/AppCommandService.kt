/*
 * Shares one app-wide AppCommand channel; its capacity is unlimited, so a send never suspends.
 */
package lanterix.webterminal.compose.logic.service

import kotlinx.coroutines.channels.Channel
import lanterix.webterminal.compose.logic.model.AppCommand

object AppCommandService {
    val commandChannel = Channel<AppCommand>(Channel.UNLIMITED)
}
