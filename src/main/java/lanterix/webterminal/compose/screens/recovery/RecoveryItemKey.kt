/*
 * Turns a per-entry key function into an index-based key lookup over the held list, as lazy list
 * items expect.
 */
package lanterix.webterminal.compose.screens.recovery

import lanterix.webterminal.compose.screens.recovery.model.IndexedLog

class RecoveryItemKey(
    function: Function1<IndexedLog, Any>,
    snapshot: List<IndexedLog>,
) : Function1<Int, Any> {
    private val key = function
    private val items = snapshot

    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
