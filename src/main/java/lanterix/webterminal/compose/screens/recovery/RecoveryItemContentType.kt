/*
 * Adapts a per-entry content-type function into the index-based lookup that lazy list items
 * expect, resolving each index against the held list.
 */
package lanterix.webterminal.compose.screens.recovery

import lanterix.webterminal.compose.screens.recovery.model.IndexedLog

class RecoveryItemContentType(
    function: Function1<IndexedLog, Any?>,
    snapshot: List<IndexedLog>,
) : Function1<Int, Any?> {
    private val contentType = function
    private val items = snapshot

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
