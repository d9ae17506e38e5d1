/*
 * Wraps one fixed interface item as a function of a document, so mapping any document yields that
 * same item.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.OnlineInterfaceDocument
import ru.lanterix.terminal.common.OnlineInterfaceItem

internal class ConstantOnlineInterfaceItem(
        private val onlineInterfaceItem: OnlineInterfaceItem
) : (OnlineInterfaceDocument) -> OnlineInterfaceItem {
    override fun invoke(d: OnlineInterfaceDocument) = onlineInterfaceItem
}
