/*
 * Splits print data into rows on the 0x1C character, reads a hex byte tag and a text from each
 * row, and merges rows that share a tag into one string.
 */
package ru.lanterix.terminal.pos.inpas.print

import ru.lanterix.terminal.pos.extensions.hexToByte

object InpasPrintDataCoderImpl : InpasPrintDataCoder {

    override fun decode(data: String): Map<Byte, String> {
        // Empty pieces, such as those from leading, trailing or doubled separators, are dropped.
        val rows = data.split('\u001C').filter { it.isNotEmpty() }

        if (rows.isEmpty()) {
            return mapOf()
        } else {
            // Each row is split on 0x02 and 0x03, taking part 0 as the hex tag and part 2 as the
            // text, so a row with fewer than two of these characters throws
            // IndexOutOfBoundsException.
            return rows.map { row ->
                val spl = row.split('\u0002', '\u0003')
                // Rows with the same tag are joined with ", " in input order; for example, tag 0A
                // with texts "a" and "b" gives "a, b".
                Pair(
                    spl[0].removePrefix("").hexToByte(),
                    spl[2]
                )
            }.groupBy { pair ->
                pair.first
            }.map { (key, values) ->
                key to values.joinToString { pair ->
                    pair.second
                }
            }.toMap()
        }
    }
}
