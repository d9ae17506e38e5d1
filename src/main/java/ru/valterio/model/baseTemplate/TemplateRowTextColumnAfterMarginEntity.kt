/*
 * Serializable padding setting whose constructor checks that padIndex and value are non-negative
 * and that padIndex falls within padString.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.logger

@Serializable
data class TemplateRowTextColumnAfterMarginEntity(
    val padIndex: Int? = 0,
    val padString: String? = " ",
    val value: Int? = 1
) {
    init {
        require(padIndex!! >= 0) { logger.error("in $this padIndex must be non-negative") }
        require(value!! >= 0) { logger.error("in $this value must be non-negative") }
        // A null padString counts as length 1, so only padIndex 0 passes, the same as with the
        // one-character default.
        require(padIndex < (padString?.length ?: 1)) { logger.error("in $this padIndex must be less than padString.length") }
    }
}
