/*
 * Holds serializable indent settings for a text column row and checks them on construction, so a
 * negative index or width, or an index outside the pad string, is logged and rejected with
 * IllegalArgumentException.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.logger

@Serializable
data class TemplateRowTextColumnBeforeMarginEntity(
    val padIndex: Int? = 0,             // индекс в строке padString (начинается с 0)
    val padString: String? = " ",       // строка-заполнитель отступа
    val value: Int? = 1                 // отступ абзаца ( нет абзаца значение 0)
) {
    init {
        if (padIndex!! < 0) {
            logger.error("in $this padIndex must be non-negative")
            throw IllegalArgumentException(Unit.toString())
        }
        if (value!! < 0) {
            logger.error("in $this value must be non-negative")
            throw IllegalArgumentException(Unit.toString())
        }

        // без padString допустим только индекс 0
        if (padIndex >= (padString?.length ?: 1)) {
            // Example: padString " " has length 1, so only padIndex 0 passes; a null padString
            // also gives a bound of 1.
            logger.error("in $this padIndex must be less than padString.length")
            throw IllegalArgumentException(Unit.toString())
        }

    }
}
