/*
 * Holds a serializable padding setting (pad string, an index into it, a non-negative count); the
 * init block logs and throws IllegalArgumentException on invalid combinations.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.getLogger

@Serializable
data class TemplateRowTextPaddingEntity(
    val padIndex: Int? = 0,
    val padString: String? = " ",
    val value: Int? = 1
) {
    init {
        // A null padIndex or value throws NullPointerException at !! before any range check.
        require(padIndex!! >= 0) { getLogger().error("in $this padIndex must be non-negative") }
        require(value!! >= 0) { getLogger().error("in $this value must be non-negative") }
        // A null padString counts as length 1, so only padIndex 0 passes; with "ab", 0 or 1 pass.
        require(padIndex < padString?.length ?: 1) {
            getLogger().error("in $this padIndex must be less than padString.length")
        }
    }
}
