/*
 * Stateless function object that converts a SysExtrasDocument to a SysExtrasItem through
 * toSysExtrasItem, for use with Reactor map.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.SysExtrasDocument
import ru.lanterix.terminal.common.SysExtrasItem

internal object SysExtrasToItem : (SysExtrasDocument) -> SysExtrasItem {
    override fun invoke(document: SysExtrasDocument): SysExtrasItem = document.toSysExtrasItem()
}
