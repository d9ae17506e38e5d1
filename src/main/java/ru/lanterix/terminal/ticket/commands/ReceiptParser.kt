/*
 * Compiles a line-oriented receipt script into a flat list of Command objects. parse splits the
 * text into lines, takes each line's first space-separated token as a keyword, and appends that
 * line's commands to the result in order. Column widths and a pending indent set by WIDTH and TAB
 * persist across lines and shape later text, centered text, rules and blank lines. performTEXT
 * consumes the rest of a TEXT line, wrapping words into the left column and pairing them with
 * right-aligned RTEXT words.
 */
package ru.lanterix.terminal.ticket.commands

import java.util.StringTokenizer

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import ru.lanterix.slf4j.debug

class ReceiptParser {

    private val logger: Logger = LoggerFactory.getLogger(ReceiptParser::class.java)

    // Each line of the receipt is a statement; its first token selects the command.
    fun parse(receipt: String): List<Command> {
        logger.debug { receipt }
        val result = ArrayList<Command>()
        // This layout state is kept across lines, and lineLength stays 0 until a WIDTH line
        // reaches END. WIDTH must therefore come first, because chunked rejects a size of 0.
        var lineLength = 0
        var tab = 0
        var lineLengthL = 0
        var lineLengthR = 0

        // Carriage returns are stripped so that CRLF input does not leave "END\r" as a last token
        // that no keyword check matches.
        val st = StringTokenizer(receipt.replace("\r", ""), "\n")

        while (st.hasMoreTokens()) {
            val chunk = ArrayList<Command>()
            val line = st.nextToken()
            val statement = StringTokenizer(line, " ", false)

            // The first token picks the handler; a keyword with no branch adds nothing.
            when (statement.nextToken()) {
                // Left and right column widths; the full line width is their sum.
                "WIDTH" -> {
                    lineLength = 0
                    // -1 marks that no width has been read yet, so the first number sets the left
                    // column and any later number sets the right. For "WIDTH 30 12 END", L=30 and
                    // R=12, and lineLength becomes 42, which stops the loop.
                    lineLengthL = -1
                    lineLengthR = 0
                    do {
                        val s = statement.nextToken()
                        if (!s.isNullOrBlank()) {
                            if (s == "END") {
                                lineLength = lineLengthL + lineLengthR
                            } else {
                                if (lineLengthL < 0) {
                                    lineLengthL = s.toInt()
                                } else {
                                    lineLengthR = s.toInt()
                                }
                            }

                        }
                    } while (lineLength == 0 && statement.hasMoreTokens())
                }

                "TAB" -> {
                    // The tab count is the next token or, when that token is not a number, the
                    // token after it. If the following token is not TEXT, the indent stays pending
                    // for the next TEXT statement.
                    statement.nextToken().toIntOrNull()?.let {
                        tab = it
                    } ?: run { tab = statement.nextToken().toInt() }
                    if (statement.nextToken() == "TEXT") {
                        performTEXT(chunk, statement, lineLengthL, lineLengthR, lineLength, tab)
                        // Reset so the indent applies to one text statement only.
                        tab = 0
                    }
                }

                "TEXT" -> {
                    performTEXT(chunk, statement, lineLengthL, lineLengthR, lineLength, tab)
                    tab = 0
                }

                // Centered text
                "CTEXT" -> {
                    // fl records that a first word was stored, so later words get a leading space.
                    // fl0 ends the loop at END, and tokens after END are ignored.
                    val sl = ArrayList<String>()
                    var fl = false
                    var fl0 = false
                    do {
                        val s: String = statement.nextToken()
                        when (s) {
                            "END" -> {
                                if (sl.isNotEmpty()) {
                                    // Text is cut into lineLength pieces, and shorter pieces are
                                    // centered with any odd space going right. With lineLength 10,
                                    // "HELLO" is padded left to 7 and then right to 10.
                                    sl.joinToString("").trim().chunked(lineLength) {
                                        val str: String = it.toString()
                                        if (str.length < lineLength) {
                                            str.padStart(
                                                (str.length + ((lineLength - str.length) / 2)).toInt()
                                            ).padEnd(lineLength)
                                        } else
                                            str
                                    }.forEach {
                                        chunk.add(
                                            PrintLine(
                                                it
                                            )
                                        )
                                    }
                                }
                                sl.clear()
                                fl = false
                                fl0 = true
                            }
                            else -> {
                                if (fl) {
                                    sl.add(" $s")
                                } else {
                                    if (!s.isNullOrBlank()) {
                                        sl.add(s)
                                        fl = true
                                    }
                                }
                            }
                        }
                    } while (!fl0 && statement.hasMoreTokens())
                }

                "HLINE" -> {
                    chunk.add(PrintLine("-".repeat(lineLength)))
                }

                "FONT" -> {
                    var c = false
                    do {
                        val s: String = statement.nextToken()
                        when (s) {
                            "END" -> {
                                c = true
                            }
                            else -> {
                                // Each token before END becomes its own SetFont, in order.
                                chunk.add(SetFont(s))
                            }
                        }
                    } while (!c && statement.hasMoreTokens())
                }

                "END" -> {
                    // A spacer line of lineLength spaces.
                    chunk.add(PrintLine(" ".repeat(lineLength)))
                }
            }

            result.addAll(chunk)
        }

        return result
    }

    // Left-aligned text, optionally followed by right-aligned text (RTEXT) in the right column.
    private fun performTEXT(
        chunk: MutableList<Command>,
        statement: StringTokenizer,
        lineLengthL: Int,
        lineLengthR: Int,
        lineLength: Int,
        tab: Int
    ) {
        // Words before RTEXT go to sl and words after it go to sr. Output is produced only at END,
        // so a line without END adds nothing.
        val sl = ArrayList<String>()
        val sr = ArrayList<String>()
        var fl = false
        do {
            val s: String = statement.nextToken()
            when (s) {
                "END" -> {
                    if (sl.isNotEmpty()) {
                        // Left words wrap at lineLengthL, and each piece is indented by tab spaces
                        // and padded to full width. A TAB token joins as a four-space word, so "A
                        // TAB B" puts six spaces between A and B.
                        chunk.addAll(sl.joinToString(" ").chunked(lineLengthL) {
                            PrintLine(" ".repeat(tab) + it.toString().padEnd(lineLength))
                        })
                    }
                    sl.clear()
                    fl = true
                }

                "TAB" -> {
                    sl.add("    ")
                }

                "RTEXT" -> {
                    do {
                        val s2: String = statement.nextToken()
                        when (s2) {
                            "END" -> {
                                // Right words wrap at lineLengthR and are right-aligned within it.
                                val p = sr.joinToString(" ").chunked(lineLengthR) {
                                    it.toString().padStart(lineLengthR)
                                }
                                // Row i joins left piece i with right piece i, and right pieces
                                // beyond the left row count are dropped. With L=10 and R=6, "TEXT
                                // Milk RTEXT 12.50 END" gives "Milk" padded to 10, then " 12.50".
                                // A left width of 0 skips the left column.
                                if (lineLengthL > 0) {
                                    val t = sl.joinToString(" ").chunked(lineLengthL) {
                                        (" ".repeat(tab) + it).padEnd(lineLengthL)
                                    }.mapIndexed { index, left ->
                                        if (index < p.size)
                                            left + p[index]
                                        else
                                            left
                                    }.map {
                                        PrintLine(it.padEnd(lineLength))
                                    }
                                    chunk.addAll(t)
                                } else {
                                    chunk.addAll(p.map { PrintLine(it.padEnd(lineLength)) })
                                }
                                sl.clear()
                                fl = true
                            }
                        }
                        // END is also added here, but after p was built, so it never reaches
                        // output.
                        sr.add(s2)
                    } while (!fl && statement.hasMoreTokens())

                }

                else -> {
                    sl.add(s)
                }
            }
        } while (!fl && statement.hasMoreTokens())
    }
}
