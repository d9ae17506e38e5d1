/*
 * Produces the printed lines of a text row. A padding row becomes filler lines split at newlines,
 * defaulting to one row of spaces; otherwise the row's columns are laid out by
 * TemplateColumnService using the meta map and printer width.
 */
package ru.valterio.service

import ru.valterio.exception.MetaNullException
import ru.valterio.model.baseTemplate.TemplateRowTextEntity

class TemplateTextService(
    private val templateColumnService: TemplateColumnService,
) {
    @Throws(MetaNullException::class)
    fun processText(
        text: TemplateRowTextEntity,
        mapMeta: Map<String, Any?>,
        widthPrinter: Int,
    ): List<String> =
        if (text.padding != null) {
            TemplateTextPaddingService().processPadding(
                text.padding?.value ?: 1,
                text.padding?.padString ?: " ",
                text.padding?.padIndex ?: 0,
                widthPrinter
            ).split("\n").toMutableList()
        } else {
            templateColumnService.processColumn(
                text.columns!!,
                mapMeta,
                widthPrinter
            )
        }
}
