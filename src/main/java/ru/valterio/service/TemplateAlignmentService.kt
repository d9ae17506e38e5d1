/*
 * Pads a string up to a minimum width and then clips it to a maximum width. Both steps work on one
 * StringBuilder, which the horizontal-alignment and single-line services change in place.
 */
package ru.valterio.service

import ru.valterio.model.baseTemplate.TemplateAlignmentEntity

class TemplateAlignmentService(
    private val processPadding: TemplatePaddingService,
    private val templateHAlignmentService: TemplateHAlignmentService,
    private val templateSingleLineAlignmentService: TemplateSingleLineAlignmentService
) {

    fun processAlignment(text: String, alignment: TemplateAlignmentEntity): String {
        val result = StringBuilder(text)

        if (alignment.min != null) {
            // With min.value 5 and text "ab", three padding characters are requested; text already
            // at or above the minimum gets no padding.
            if (text.length < alignment.min.value) {
                val paddingText = processPadding.processPadding(
                    (alignment.min.value - text.length), alignment.min.padString, alignment.min.padIndex
                )

                templateHAlignmentService.applyHAlignment(alignment.min.stringAlignment, result, paddingText)
            }
        }

        if (alignment.max != null) {
            // Compares against the already padded result, so padding that overshoots the maximum
            // is clipped too.
            if (result.length > alignment.max.value) {
                templateSingleLineAlignmentService.processSingleLineAlignment(
                    alignment.max.clipWindowAlignment, result, alignment.max.value
                )
            }
        }

        return result.toString()
    }

}
