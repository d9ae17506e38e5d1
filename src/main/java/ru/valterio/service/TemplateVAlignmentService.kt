/*
 * Pads a list of rows in place with fresh copies of padding until it holds maxRow rows. Rows go
 * after the content for "top", before it for "bottom", and split around it for "middle".
 */
package ru.valterio.service

class TemplateVAlignmentService {
    fun applyVAlignment(
        vAlignment: String,
        list: MutableList<StringBuilder>,
        padding: String,
        maxRow: Int,
    ) = when (vAlignment) {
        "top" -> repeat(maxRow - list.size) { list.add(StringBuilder(padding)) }
        "middle" -> {
            // The odd row goes below; for example, 2 rows into 5 adds one above and two below, and
            // a full list gets none.
            val topIndexes = (maxRow - list.size) / 2
            val bottomIndexes = (maxRow - list.size) - topIndexes

            repeat(bottomIndexes) { list.add(list.size, StringBuilder(padding)) }
            repeat(topIndexes) { list.add(it, StringBuilder(padding)) }
        }
        "bottom" -> repeat(maxRow - list.size) { list.add(0, StringBuilder(padding)) }
        else -> {}
    }
}
