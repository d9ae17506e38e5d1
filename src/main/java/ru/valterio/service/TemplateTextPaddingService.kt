/*
 * Builds a filler block of value rows, each widthPrinter characters cycled from padString starting
 * at padIndex, joined by newlines.
 */
package ru.valterio.service

class TemplateTextPaddingService {
    fun processPadding(
        value: Int,
        padString: String,
        padIndex: Int,
        widthPrinter: Int,
    ): String {
        var result = StringBuilder(" ".repeat(widthPrinter))
        var resultMultiline = StringBuilder()
        var j = 0

        for (i in 0 until widthPrinter) {
            result[i] = padString[(j + padIndex) % padString.length]
            j++
        }

        // A value of 0 or below still yields one row, since the loop then adds none after the
        // first.
        if (value != 1) {
            resultMultiline.append(result.toString())
            for (i in 0 until (value - 1)) {
                resultMultiline.append("\n$result")
            }
            result = resultMultiline
        }

        return result.toString()
    }
}
