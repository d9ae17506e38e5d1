package lanterix.webterminal.compose.screens.recovery

import lanterix.webterminal.compose.screens.recovery.model.IndexedLog

// All rows share the same (null) content type.
object RecoveryNoContentType : Function1<IndexedLog, Nothing?> {
    /**
     * Returning null puts every row in one shared composition reuse pool.
     */
    override fun invoke(item: IndexedLog): Nothing? {
        return null
    }
}
