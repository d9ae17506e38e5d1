/*
 * Builds a pad of value characters by cycling through padString from padIndex; for example, 5,
 * "-=", 1 gives "=-=-=".
 */
package ru.valterio.service

class TemplatePaddingService {
    fun processPadding(
        value: Int,
        padString: String,
        padIndex: Int,
    ): String {
        val result = StringBuilder(" ".repeat(value))
        var j = 0

        for (i in result.indices) {
            result[i] = padString[(j + padIndex) % padString.length]
            j++
        }

        return result.toString()
    }
}
