/*
 * Serializable sound setting whose constructor checks the frequency and duration ranges when it is
 * created.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.logger

@Serializable
data class TemplateRowSoundEntity(
    val frequency: Int = 440,
    val duration: Double = 1.0
) {
    init {
        // The logging lambda runs only when the check fails, just before require throws
        // IllegalArgumentException.
        require(frequency in 0..0xFFFF) { logger.error("in $this frequency must be more than 0 and less than 65535") }
        require(duration >= 0.0) { logger.error("in $this duration must be more than 0") }
    }
}
