/*
 * Trims an over-long row to length, keeping its left part, its right part or a centred slice;
 * other alignments leave it unchanged.
 */
package ru.valterio.service

import ru.valterio.util.HorizontalPositionType

class TemplateSingleLineAlignmentService {
    fun processSingleLineAlignment(alignment: HorizontalPositionType, result: StringBuilder, length: Int) {
        val currentLengthRow = result.length
        when (alignment) {
            HorizontalPositionType.left -> result.setLength(length)
            HorizontalPositionType.center -> {
                // For example, cutting 10 characters to 5 gives middle 2, which drops the last two
                // and then three from the front, leaving the original characters 3 to 7.
                val middle = (currentLengthRow - length) / 2
                result.delete(currentLengthRow - middle, currentLengthRow)
                result.delete(0, (currentLengthRow - length) - middle)
            }

            HorizontalPositionType.right -> result.delete(0, currentLengthRow - length)
            else -> {}
        }
    }
}
