/*
 * Describes one text column of a template row as a serializable data class whose init block checks
 * its settings on construction, logging and throwing IllegalArgumentException when a rule fails,
 * and fills in a single-line layout when none is given.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.HorizontalPositionType
import ru.valterio.util.logger

@Serializable
data class TemplateRowTextColumnEntity(
    val afterMargin: TemplateRowTextColumnAfterMarginEntity? = null,
    val alignment: TemplateAlignmentEntity? = null,
    var args: List<TemplateArgEntity>? = null,
    val beforeMargin: TemplateRowTextColumnBeforeMarginEntity? = null,
    val extendedFormat: TemplateExtendedFormatEntity? = null,
    var format: String? = null,
    val hAlignment: HorizontalPositionType = HorizontalPositionType.left,
    var max: Int? = null,
    var min: Int? = 0,
    val multiline: TemplateRowTextColumnMultilineEntity? = null,
    val padIndex: Int? = 0,
    val padString: String? = " ",
    var singleLine: TemplateRowTextColumnSingleLineEntity? = null,
    val vAlignment: String? = "top",

    var lengthColumn: Int? = null
) {
    init {

        // An explicit null min fails here with a NullPointerException before any logging.
        if (min!! < 0) {
            logger.error("in $this min must be non-negative").also {
                throw IllegalArgumentException(it.toString())
            }
        }

        // The elvis binds before the comparison, so a null max counts as 0 and passes.
        if (max ?: 0 < 0) {
            logger.error("in $this max must be non-negative").also {
                throw IllegalArgumentException(it.toString())
            }
        }

        // Fall back to a single-line layout when no layout mode is given
        if (multiline == null && singleLine == null) {
            // The default layout uses left alignment even when hAlignment is set otherwise.
            singleLine = TemplateRowTextColumnSingleLineEntity(HorizontalPositionType.left)
        }

        // As with min, an explicit null padIndex throws a NullPointerException here.
        if (padIndex!! < 0) {
            logger.error("in $this padIndex must be non-negative").also {
                throw IllegalArgumentException(it.toString())
            }
        }

        // A null padString counts as length 1, so with the default " " only padIndex 0 is
        // accepted.
        if (padIndex >= if (padString == null) 1 else padString.length) {
            logger.error("in $this padIndex must be less than padString.length").also {
                throw IllegalArgumentException(it.toString())
            }
        }

        // At least one of the two format settings must be present.
        if (extendedFormat == null && format == null) {
            logger.error("in $this extendedFormat or format must be non-null").also {
                throw IllegalArgumentException(it.toString())
            }
        }
    }
}
