/*
 * Wraps a list of interface items, as given, into one OnlineInterfaceResponse, turning a collected
 * list into a response.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.OnlineInterfaceItem
import ru.lanterix.terminal.common.OnlineInterfaceResponse

internal object OnlineInterfaceListToResponse : (List<OnlineInterfaceItem>) -> OnlineInterfaceResponse {
    override fun invoke(list: List<OnlineInterfaceItem>) = OnlineInterfaceResponse(list)
}
