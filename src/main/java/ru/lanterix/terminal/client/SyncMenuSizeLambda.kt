/*
 * Reduces a list of saved menu documents to its size. An empty list gives 0.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.MenuDocument

internal object SyncMenuSizeLambda : Function1<List<MenuDocument>, Int> {
    override fun invoke(list: List<MenuDocument>): Int {
        return list.size
    }
}
