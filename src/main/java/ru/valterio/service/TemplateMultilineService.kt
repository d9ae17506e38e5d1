/*
 * Wraps a column's format text into rows of the column's inner width and pads each short row to
 * that width. Word wrapping or plain character cutting is chosen first, and the rows are then cut
 * to the configured maximum. For each row shorter than the width, a pad string is built with
 * TemplatePaddingService and passed with a copy of the row to TemplateHAlignmentService. Rows
 * already at full width are returned as they are.
 */
package ru.valterio.service

import ru.valterio.model.baseTemplate.TemplateRowTextColumnEntity

class TemplateMultilineService {
    private val processHAlignment: TemplateHAlignmentService = TemplateHAlignmentService()
    private val processPadding: TemplatePaddingService = TemplatePaddingService()

    fun processMultiline(
        column: TemplateRowTextColumnEntity
    ): List<StringBuilder> {
        val result = StringBuilder(column.format!!)
        // The usable width is the column length less both margins, a missing margin counting as
        // zero; for example, length 20 with margins 2 and 3 gives rows of 15 characters.
        val maxLengthRow = column.lengthColumn!! - (column.beforeMargin?.value ?: 0) - (column.afterMargin?.value ?: 0)
        val alignment = column.hAlignment
        val paddingString: String = column.padString ?: " "
        val padIndex: Int = column.padIndex ?: 0

        // Only the exact wrap value "word" selects word wrapping; any other value cuts by
        // character.
        val listTextMultiLine: List<StringBuilder> = if (column.multiline!!.wrap.equals("word")) {
            splitByWord(result, maxLengthRow)
        } else {
            splitByCharacter(result, maxLengthRow)
        }

        val max = column.multiline!!.max
        // Rows past max are dropped rather than merged; a null max keeps every row.
        val listMultiLine = if (max != null) {
            listTextMultiLine.take(max)
        } else {
            listTextMultiLine
        }

        val alignmentMultiLine = ArrayList<StringBuilder>()
        listMultiLine.forEach { value: StringBuilder ->
            if (value.length != maxLengthRow) {
                // The pad is exactly the shortfall; for example, a 9-character row in a
                // 15-character width gets a 6-character pad, and the copy leaves the split row
                // itself untouched.
                val padding = processPadding.processPadding(maxLengthRow - value.length, paddingString, padIndex)
                val alignedString = StringBuilder(value)
                processHAlignment.applyHAlignment(alignment, alignedString, padding)
                alignmentMultiLine.add(alignedString)
            } else {
                alignmentMultiLine.add(value)
            }
        }

        return alignmentMultiLine
    }


    private fun splitByCharacter(text: StringBuilder, charactersPerLine: Int): List<StringBuilder> {
        val lines = mutableListOf<StringBuilder>()
        var index = 0
        while (index < text.length) {
            // endIndex is clamped so the last row takes only what remains; for example, width 4 on
            // "abcdefghij" gives "abcd", "efgh", "ij", and empty text gives no rows.
            val endIndex = minOf(index + charactersPerLine, text.length)
            lines.add(StringBuilder(text.substring(index, endIndex)))
            index += charactersPerLine
        }
        return lines
    }

    private fun splitByWord(text: StringBuilder, charactersPerLine: Int): List<StringBuilder> {
        val result = mutableListOf<StringBuilder>()
        val words = text.split(" ").map { StringBuilder(it) }

        // Words longer than a line are cut into line-sized pieces
        val shortedString = mutableListOf<String>()
        for (word in words) {
            if (word.length > charactersPerLine) {
                while (word.length > charactersPerLine) {
                    shortedString.add(word.substring(0, charactersPerLine))
                    word.delete(0, charactersPerLine)
                }
                shortedString.add(word.toString())
            } else {
                shortedString.add(word.toString())
            }
        }

        var currentLine = StringBuilder()


        for (word in shortedString) {
            // The +1 reserves room for the joining space, and a word that does not fit closes the
            // current row and starts the next. For example, width 10 on "hello big world" gives
            // "hello" (6 ≤ 10), then "hello big" (9 ≤ 10), then 15 > 10 closes that row, so the
            // result is "hello big" and "world".
            if (currentLine.length + word.length + 1 <= charactersPerLine) {
                if (currentLine.isNotEmpty()) {
                    currentLine.append(" ")
                }
                currentLine.append(word)
            } else {
                if (currentLine.isNotEmpty()) {
                    result.add(currentLine)
                }
                currentLine = StringBuilder(word)
            }
        }

        if (currentLine.isNotEmpty()) {
            result.add(currentLine)
        }

        return result
    }
}
