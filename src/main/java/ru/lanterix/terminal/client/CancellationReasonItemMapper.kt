/*
 * Applies one captured cancellation reason item to whatever document it receives, returning what
 * fromCancellationReasonItem returns.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.CancellationReasonDocument
import ru.lanterix.terminal.common.CancellationReasonItem

class CancellationReasonItemMapper(private val item: CancellationReasonItem) : (CancellationReasonDocument) -> CancellationReasonDocument {
    override operator fun invoke(document: CancellationReasonDocument): CancellationReasonDocument {
        return document.fromCancellationReasonItem(item)
    }
}
