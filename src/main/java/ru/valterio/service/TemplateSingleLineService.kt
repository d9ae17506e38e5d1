/*
 * Renders one text column of a template as rows sized to the column width: either the text as a
 * single row, or, when the font size is "big", a seven-row banner built from per-character bit
 * rows in the shared companion map. processSingleLine works out the usable width and asks
 * processFontSize for the rows. It wraps each row in its own StringBuilder and calls processLine
 * once per row. processLine hands the builder to the padding and alignment services when the row
 * is shorter or longer than the width. The only shared state is the companion's mutable
 * mapCharArt, which processBigFont reads and which is visible to every instance of the class.
 */
package ru.valterio.service

import ru.valterio.model.baseTemplate.TemplateRowTextColumnEntity
import ru.valterio.model.baseTemplate.TemplateRowTextColumnSingleLineEntity
import ru.valterio.util.HorizontalPositionType

/**
 * Holds no mutable state of its own. The three injected services do the padding and alignment
 * work; this class only decides, row by row, which of them runs and with which arguments. The
 * padding service arrives under the parameter name processColumnPadding, although its type is
 * TemplatePaddingService.
 */
class TemplateSingleLineService(
    private val processColumnPadding: TemplatePaddingService,
    private val templateHAlignmentService: TemplateHAlignmentService,
    private val templateSingleLineAlignmentService: TemplateSingleLineAlignmentService,
) {
    /**
     * Формирует строки однострочной колонки с учётом отступов, размера шрифта и выравнивания
     */
    fun processSingleLine(column: TemplateRowTextColumnEntity): List<StringBuilder> {
        // The usable width is the column length minus both margins, with a missing margin counting
        // as 0. For example, lengthColumn 20, beforeMargin 2 and no afterMargin give 18.
        // lengthColumn must be non-null, or !! throws NullPointerException. If the margins add up
        // to more than the length, the width goes negative, and the StringBuilder constructor
        // below then throws NegativeArraySizeException.
        val columnLength = column.lengthColumn!! - (column.beforeMargin?.value ?: 0) - (column.afterMargin?.value ?: 0)
        // hAlignment is consulted only for rows shorter than the usable width. Rows longer than
        // the width use singleLine.alignment instead, and rows of exactly the width use neither.
        val hAlignment = column.hAlignment
        // A null format becomes one space. Normal font then yields the single row " ", and big
        // font yields the seven rows of the space glyph. An empty format is not replaced; in big
        // font it produces seven empty rows.
        val text = column.format ?: " "

        // This path needs singleLine to be set. A null value throws NullPointerException here,
        // before any row is built.
        val singleLine = column.singleLine!!
        // This value and the next three are read only by the big-font path. With any other font
        // size they are passed along and ignored.
        val backgroundCharacter = singleLine.backgroundCharacter
        val delimeterString = singleLine.delimeterString
        // The font size is matched against "big" exactly and case-sensitively in processFontSize.
        // A value such as "BIG" therefore renders the plain text.
        val fontSize = singleLine.fontSize
        val outlineCharacter = singleLine.outlineCharacter

        // The list holds one row for normal font and seven for big font. That count becomes the
        // number of builders returned to the caller.
        val processedText = processFontSize(text, backgroundCharacter, delimeterString, fontSize, outlineCharacter)

        // Each builder starts out holding the unaligned row, with its capacity preset to the
        // usable width. Capacity does not cap length, so a row longer than the width is stored
        // whole and left for processLine to deal with.
        val result = processedText.map { StringBuilder(columnLength).append(it) }

        // Index i pairs each row string with the builder made from it. processLine can then
        // measure the original row while the services edit its builder. Both lists have the same
        // size because result was mapped from processedText.
        for (i in processedText.indices) {
            // Builders are changed in place, so nothing is reassigned here. Each row is judged on
            // its own length. In big font, an outline string and a background string of different
            // lengths give rows of different lengths, and those rows can take different branches.
            processLine(processedText[i], columnLength, column, hAlignment, result[i], singleLine)
        }

        // Returns the same builder objects that the services received, in top-to-bottom row order.
        return result
    }

    /**
     * Функция обрабатывает размер шрифта
     */
    private fun processFontSize(
        text: String,
        backgroundCharacter: String,
        delimeterString: String,
        fontSize: String,
        outlineCharacter: String,
    ): List<String> {
        // This is an exact string comparison, so only the literal "big" selects the banner
        // rendering.
        return if (fontSize == "big") {
            // Yields seven rows. Each row joins the matching bit row of every glyph, with
            // delimeterString between neighbouring glyphs.
            processBigFont(text, backgroundCharacter, delimeterString, outlineCharacter)
        } else {
            // A one-element list, so the caller handles both font sizes the same way, as a list of
            // rows.
            mutableListOf(text)
        }
    }

    /**
     * Выравнивает строку, если её длина отличается от длины колонки
     */
    private fun processLine(
        text: String,
        length: Int,
        column: TemplateRowTextColumnEntity,
        hAlignment: HorizontalPositionType,
        result: StringBuilder,
        singleLine: TemplateRowTextColumnSingleLineEntity,
    ) {
        // The length of the original row is compared with the usable width. When they are equal,
        // neither branch runs and the builder keeps the row unchanged.
        if (text.length < length) {
            // The number of missing characters. For example, a width of 18 and a row of 11
            // characters give 7.
            val i = length - text.length
            // padString defaults to a single space and padIndex to 0 when the column leaves them
            // unset. The padding service turns these and the missing count into the string that
            // the alignment step combines with the builder.
            val s = processColumnPadding.processPadding(i, column.padString ?: " ", column.padIndex ?: 0)
            // How the padding string and the builder text are combined is decided by hAlignment
            // inside TemplateHAlignmentService. This class only supplies the builder and the
            // padding.
            templateHAlignmentService.applyHAlignment(hAlignment, result, s)
        } else if (text.length > length) {
            // For rows longer than the width, no padding is built. The single-line alignment
            // setting and the target width go to TemplateSingleLineAlignmentService, which handles
            // the excess in the builder.
            templateSingleLineAlignmentService.processSingleLineAlignment(singleLine.alignment, result, length)
        }
    }

    /**
     * Функция преобразует текст в крупный шрифт высотой 7 строк по битовым картинкам символов
     */
    private fun processBigFont(
        text: String,
        backgroundCharacter: String,
        delimeterString: String,
        outlineCharacter: String,
    ): List<String> {
        // Collects the seven finished rows. It is filled only after every glyph column and
        // delimiter column has been built.
        val lines = mutableListOf<String>()

        // An ordered list of columns. Each character adds a list of seven row strings, and each
        // gap between two characters adds a list of seven delimiter copies. For text "AB" it holds
        // the A column, a delimiter column and the B column, in that order.
        val chars = mutableListOf<List<String>>()
        // Iterates over UTF-16 chars. A character outside the Basic Multilingual Plane arrives as
        // two halves, each looked up on its own and each falling back to the space glyph.
        for (i in text.indices) {
            // The char is turned into a one-character string because the map is keyed by strings.
            val charAt = text[i]

            // Lookup is exact and case-sensitive on a one-character key. Characters without an
            // entry, such as '~', render as the space glyph. The fallback needs the " " entry to
            // stay in the shared map; otherwise !! throws NullPointerException for any unknown
            // character.
            val image = mapCharArt[charAt.toString()] ?: mapCharArt[" "]!!

            // The seven rendered row strings for this one character.
            val chars1 = mutableListOf<String>()

            // Reads indices 1 to 7 (the upper bound 8 is exclusive), giving seven rows. Every
            // bitmap needs at least eight entries, or subList throws IndexOutOfBoundsException.
            for (b in image.subList(1, 8)) {
                // The binary text drops leading zeros. For example, a value of 5 gives "101".
                val toString = b.toInt().toString(2)
                // Padding to five digits restores the dropped zeros, so 5 becomes "00101". With
                // outline "#" and background "." that row reads "..#.#". Ones are replaced first,
                // so any '0' inside outlineCharacter is then also turned into backgroundCharacter.
                // padStart only pads and never cuts, so a value wider than five bits gives a
                // longer row.
                val format = toString.padStart(5, '0')
                    .replace("1", outlineCharacter)
                    .replace("0", backgroundCharacter)
                // With single-character outline and background strings, each row added here is
                // five characters wide. Longer strings multiply that width by their length.
                chars1.add(format)
            }

            // The glyph column is added before its delimiter, so column order follows the order of
            // characters in the text.
            chars.add(chars1)

            // Delimiters go only between glyphs, never after the last one, so n characters give
            // n-1 delimiter columns. With single-character outline and background, row width is 5n
            // + (n-1) × delimiter length. For example, "AB" with delimiter " " gives 5 + 1 + 5 =
            // 11.
            if (i != text.lastIndex) {
                // run executes the block with the new list as receiver and returns whatever the
                // block ends with, which is the list itself. That list becomes the delimiter
                // column.
                chars.add(mutableListOf<String>().run {
                    // The range 0..6 is inclusive, giving seven copies to match the seven glyph
                    // rows. Any other count would make the row-joining loop below index past the
                    // end of this column, or leave rows without a delimiter.
                    for (j in 0..6) {
                        // The same delimiter string is used in every row, so the gap between
                        // glyphs has the same width from top to bottom.
                        add(delimeterString)
                    }
                    // Returns the filled receiver, so add receives the list rather than the result
                    // of the loop.
                    this
                })
            }

        }

        // Reads the columns row by row: row i concatenates the i-th string of every column, from
        // left to right.
        for (i in 0 until 7) {
            // A fresh builder for each row, so rows never share content.
            val current = StringBuilder()
            // Visits glyph and delimiter columns in the order they were added, which keeps
            // characters in text order.
            for (array in chars) {
                // array[i] exists for every column because glyph columns and delimiter columns
                // each hold exactly seven strings.
                current.append(array[i])
            }
            // The row is stored as an immutable String. processSingleLine later copies it into its
            // own builder for alignment.
            lines.add(current.toString())
        }

        // Always returns seven entries, even for empty text, in which case every entry is "".
        return lines
    }

    /**
     * The companion holds mapCharArt once for all instances. The map is mutable and public, so
     * entries added, replaced or removed anywhere change big-font output for every instance.
     * Removing " " breaks the fallback in processBigFont. Keys are single-character strings
     * compared exactly, so lowercase and uppercase letters need separate entries, as they have
     * here.
     */
    companion object {
        /**
         * Битовые картинки символов: первый байт не используется, остальные 7 — строки шириной 5 точек
         */
        val mapCharArt = mutableMapOf(
            " " to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b000000
            ),
            "!" to listOf<Byte>(
                0b000000,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b000000,
                0b000100,
            ),
            "|" to listOf<Byte>(
                0b000000,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
            ),
            "\"" to listOf<Byte>(
                0b000000,
                0b001010,
                0b001010,
                0b001010,
                0b000000,
                0b000000,
                0b000000,
                0b000000,
            ),
            "#" to listOf<Byte>(
                0b000000,
                0b001010,
                0b001010,
                0b011111,
                0b001010,
                0b011111,
                0b001010,
                0b001010
            ),
            "$" to listOf<Byte>(
                0b000000,
                0b000100,
                0b001111,
                0b010100,
                0b001110,
                0b000101,
                0b011110,
                0b000100
            ),
            "%" to listOf<Byte>(
                0b000000,
                0b011000,
                0b011001,
                0b000010,
                0b000100,
                0b001000,
                0b010011,
                0b000011
            ),
            "&" to listOf<Byte>(
                0b000000,
                0b001100,
                0b010010,
                0b010100,
                0b001000,
                0b010101,
                0b010010,
                0b001101
            ),
            "'" to listOf<Byte>(
                0b000000,
                0b001100,
                0b000100,
                0b001000,
                0b000000,
                0b000000,
                0b000000,
                0b000000
            ),
            "(" to listOf<Byte>(
                0b000000,
                0b000010,
                0b000100,
                0b001000,
                0b001000,
                0b001000,
                0b000100,
                0b000010
            ),
            ")" to listOf<Byte>(
                0b000000,
                0b001000,
                0b000100,
                0b000010,
                0b000010,
                0b000010,
                0b000100,
                0b001000
            ),
            "*" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000100,
                0b010101,
                0b001110,
                0b010101,
                0b000100,
                0b000000
            ),
            "+" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000100,
                0b000100,
                0b011111,
                0b000100,
                0b000100,
                0b000000
            ),
            "," to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b001100,
                0b000100,
                0b001000,
                0b000000
            ),
            "-" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b011111,
                0b000000,
                0b000000,
                0b000000
            ),
            "." to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b001100,
                0b001100
            ),
            "/" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000001,
                0b000010,
                0b000100,
                0b001000,
                0b010000,
                0b000000
            ),
            "[" to listOf<Byte>(
                0b000000,
                0b011100,
                0b010000,
                0b010000,
                0b010000,
                0b010000,
                0b010000,
                0b011100
            ),
            "]" to listOf<Byte>(
                0b000000,
                0b000111,
                0b000001,
                0b000001,
                0b000001,
                0b000001,
                0b000001,
                0b000111
            ),
            "^" to listOf<Byte>(
                0b000000,
                0b000100,
                0b001010,
                0b010001,
                0b000000,
                0b000000,
                0b000000,
                0b000000
            ),
            "_" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b000000,
                0b011111
            ),
            "0" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b010011,
                0b010101,
                0b011001,
                0b010001,
                0b001110,
            ),
            "1" to listOf<Byte>(
                0b000000,
                0b000100,
                0b001100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b001110,
            ),
            "2" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b000001,
                0b000001,
                0b001110,
                0b010000,
                0b011111,
            ),
            "3" to listOf<Byte>(
                0b000000,
                0b011111,
                0b000010,
                0b000100,
                0b000010,
                0b000001,
                0b010001,
                0b001110,
            ),
            "4" to listOf<Byte>(
                0b000000,
                0b000010,
                0b000110,
                0b001010,
                0b010010,
                0b011111,
                0b000010,
                0b000010,
            ),
            "5" to listOf<Byte>(
                0b000000,
                0b011111,
                0b010000,
                0b011110,
                0b000001,
                0b000001,
                0b010001,
                0b001110,
            ),
            "6" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b010000,
                0b011110,
                0b010001,
                0b010001,
                0b001110,
            ),
            "7" to listOf<Byte>(
                0b000000,
                0b011111,
                0b010001,
                0b000010,
                0b000100,
                0b001000,
                0b001000,
                0b001000,
            ),
            "8" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b010001,
                0b001110,
                0b010001,
                0b010001,
                0b001110,
            ),
            "9" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b010001,
                0b001111,
                0b000001,
                0b010001,
                0b001110,
            ),
            ":" to listOf<Byte>(
                0b000000,
                0b001100,
                0b001100,
                0b000000,
                0b001100,
                0b001100,
                0b000000,
                0b000000,
            ),
            ";" to listOf<Byte>(
                0b000000,
                0b001100,
                0b001100,
                0b000000,
                0b001100,
                0b001100,
                0b000100,
                0b001000,
            ),
            "<" to listOf<Byte>(
                0b000000,
                0b000010,
                0b000100,
                0b001000,
                0b010000,
                0b001000,
                0b000100,
                0b000010,
            ),
            "=" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b011111,
                0b000000,
                0b011111,
                0b000000,
                0b000000,
            ),
            ">" to listOf<Byte>(
                0b000000,
                0b010000,
                0b001000,
                0b000100,
                0b000010,
                0b000100,
                0b001000,
                0b010000,
            ),
            "?" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b000001,
                0b000010,
                0b000100,
                0b000000,
                0b000100,
            ),
            "@" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010111,
                0b011001,
                0b011001,
                0b010111,
                0b010000,
                0b001110,
            ),
            "A" to listOf<Byte>(
                0b000000,
                0b000111,
                0b001001,
                0b010001,
                0b011111,
                0b010001,
                0b010001,
                0b010001,
            ),
            "B" to listOf<Byte>(
                0b000000,
                0b011110,
                0b010001,
                0b010001,
                0b011110,
                0b010001,
                0b010001,
                0b011110,
            ),
            "C" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b010000,
                0b010000,
                0b010000,
                0b010001,
                0b001110,
            ),
            "D" to listOf<Byte>(
                0b000000,
                0b011100,
                0b010010,
                0b010001,
                0b010001,
                0b010001,
                0b010010,
                0b011100,
            ),
            "E" to listOf<Byte>(
                0b000000,
                0b011111,
                0b010000,
                0b010000,
                0b011110,
                0b010000,
                0b010000,
                0b011111,
            ),
            "F" to listOf<Byte>(
                0b000000,
                0b011111,
                0b010000,
                0b010000,
                0b011110,
                0b010000,
                0b010000,
                0b010000,
            ),
            "G" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b010000,
                0b010000,
                0b010111,
                0b010001,
                0b001110,
            ),
            "H" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b011111,
                0b010001,
                0b010001,
                0b010001,
            ),
            "I" to listOf<Byte>(
                0b000000,
                0b001110,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b001110,
            ),
            "J" to listOf<Byte>(
                0b000000,
                0b000111,
                0b000010,
                0b000010,
                0b000010,
                0b000010,
                0b010010,
                0b001100,
            ),
            "K" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010010,
                0b010100,
                0b011000,
                0b010100,
                0b010010,
                0b010001,
            ),
            "L" to listOf<Byte>(
                0b000000,
                0b010000,
                0b010000,
                0b010000,
                0b010000,
                0b010000,
                0b010000,
                0b011111,
            ),
            "M" to listOf<Byte>(
                0b000000,
                0b010001,
                0b011011,
                0b010101,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
            ),
            "N" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b011001,
                0b010101,
                0b010011,
                0b010001,
                0b010001,
            ),
            "O" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
                0b001110,
            ),
            "P" to listOf<Byte>(
                0b000000,
                0b011110,
                0b010001,
                0b010001,
                0b011110,
                0b010000,
                0b010000,
                0b010000,
            ),
            "Q" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b010001,
                0b010001,
                0b010101,
                0b010010,
                0b001101,
            ),
            "R" to listOf<Byte>(
                0b000000,
                0b011110,
                0b010001,
                0b010001,
                0b011110,
                0b011000,
                0b010100,
                0b010011,
            ),
            "S" to listOf<Byte>(
                0b000000,
                0b001111,
                0b010000,
                0b010000,
                0b001110,
                0b000001,
                0b000001,
                0b011110,
            ),
            "T" to listOf<Byte>(
                0b000000,
                0b011111,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
            ),
            "U" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
                0b001110,
            ),
            "V" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
                0b001010,
                0b000100,
            ),
            "W" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b010101,
                0b010101,
                0b010101,
                0b001010
            ),
            "X" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b001010,
                0b000100,
                0b001010,
                0b010001,
                0b010001,
            ),
            "Y" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b001010,
                0b000100,
                0b000100,
                0b000100,
            ),
            "Z" to listOf<Byte>(
                0b000000,
                0b011111,
                0b000001,
                0b000010,
                0b000100,
                0b001000,
                0b010000,
                0b011111,
            ),




            "a" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b010010,
                0b010010,
                0b010010,
                0b001101,
            ),
            "b" to listOf<Byte>(
                0b000000,
                0b010000,
                0b010000,
                0b011110,
                0b010001,
                0b010001,
                0b010001,
                0b011110,
            ),
            "c" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b010001,
                0b010000,
                0b010001,
                0b001110,
            ),
            "d" to listOf<Byte>(
                0b000000,
                0b000001,
                0b000001,
                0b001111,
                0b010001,
                0b010001,
                0b010001,
                0b001111,
            ),
            "e" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b010001,
                0b011111,
                0b010000,
                0b001110,
            ),
            "f" to listOf<Byte>(
                0b000000,
                0b000110,
                0b001001,
                0b001000,
                0b011100,
                0b001000,
                0b001000,
                0b001000,
            ),
            "g" to listOf<Byte>(
                0b000000,
                0b000000,
                0b001110,
                0b010001,
                0b010001,
                0b001111,
                0b000001,
                0b001110,
            ),
            "h" to listOf<Byte>(
                0b000000,
                0b010000,
                0b010000,
                0b010110,
                0b011001,
                0b010001,
                0b010001,
                0b010001,
            ),
            "i" to listOf<Byte>(
                0b000000,
                0b000100,
                0b000000,
                0b001100,
                0b000100,
                0b000100,
                0b000100,
                0b001110,
            ),
            "j" to listOf<Byte>(
                0b000000,
                0b000010,
                0b000000,
                0b000110,
                0b000010,
                0b000010,
                0b010010,
                0b001100,
            ),
            "k" to listOf<Byte>(
                0b000000,
                0b001000,
                0b001000,
                0b001001,
                0b001010,
                0b001100,
                0b001010,
                0b001001,
            ),
            "l" to listOf<Byte>(
                0b000000,
                0b001100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b001110,
            ),
            "m" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b011010,
                0b010101,
                0b010101,
                0b010101,
                0b010101,
            ),
            "n" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010110,
                0b011001,
                0b010001,
                0b010001,
                0b010001,
            ),
            "o" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b010001,
                0b010001,
                0b010001,
                0b001110,
            ),
            "p" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b011110,
                0b010001,
                0b010001,
                0b011110,
                0b010000,
            ),
            "q" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001111,
                0b010001,
                0b010001,
                0b001111,
                0b000001,
            ),
            "r" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010110,
                0b011001,
                0b010000,
                0b010000,
                0b010000,
            ),
            "s" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b010000,
                0b001110,
                0b000001,
                0b011110,
            ),
            "t" to listOf<Byte>(
                0b000000,
                0b001000,
                0b001000,
                0b011100,
                0b001000,
                0b001000,
                0b001001,
                0b000110,
            ),
            "u" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b010011,
                0b001101,
            ),
            "v" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b001010,
                0b000100,
            ),
            "w" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b010101,
                0b001010
            ),
            "x" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b001010,
                0b000100,
                0b001010,
                0b010001,
            ),
            "y" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b010001,
                0b001111,
                0b010001,
                0b001110,
            ),
            "z" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b011111,
                0b000010,
                0b000100,
                0b001000,
                0b011111,
            ),




            "А" to listOf<Byte>(
                0b000000,
                0b000111,
                0b001001,
                0b010001,
                0b011111,
                0b010001,
                0b010001,
                0b010001,
            ),
            "Б" to listOf<Byte>(
                0b000000,
                0b011110,
                0b010000,
                0b010000,
                0b011110,
                0b010001,
                0b010001,
                0b011110,
            ),
            "В" to listOf<Byte>(
                0b000000,
                0b011110,
                0b010001,
                0b010001,
                0b011110,
                0b010001,
                0b010001,
                0b011110,
            ),
            "Г" to listOf<Byte>(
                0b000000,
                0b011111,
                0b010000,
                0b010000,
                0b010000,
                0b010000,
                0b010000,
                0b010000,
            ),
            "Д" to listOf<Byte>(
                0b000000,
                0b000110,
                0b001010,
                0b001010,
                0b001010,
                0b001010,
                0b011111,
                0b010001,
            ),
            "Е" to listOf<Byte>(
                0b000000,
                0b011111,
                0b010000,
                0b010000,
                0b011110,
                0b010000,
                0b010000,
                0b011111,
            ),
            "Ж" to listOf<Byte>(
                0b000000,
                0b010101,
                0b010101,
                0b010101,
                0b001110,
                0b010101,
                0b010101,
                0b010101,
            ),
            "З" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b000010,
                0b000110,
                0b000001,
                0b010001,
                0b001110,
            ),
            "И" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b010011,
                0b010101,
                0b011001,
                0b010001,
            ),
            "Й" to listOf<Byte>(
                0b000000,
                0b001010,
                0b010101,
                0b010001,
                0b010011,
                0b010101,
                0b011001,
                0b010001,
            ),
            "К" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010010,
                0b010100,
                0b011000,
                0b010100,
                0b010010,
                0b010001,
            ),
            "Л" to listOf<Byte>(
                0b000000,
                0b000011,
                0b000101,
                0b001001,
                0b001001,
                0b001001,
                0b001001,
                0b010001,
            ),
            "М" to listOf<Byte>(
                0b000000,
                0b010001,
                0b011011,
                0b010101,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
            ),
            "Н" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b011111,
                0b010001,
                0b010001,
                0b010001,
            ),
            "О" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
                0b001110,
            ),
            "П" to listOf<Byte>(
                0b000000,
                0b011111,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
            ),
            "Р" to listOf<Byte>(
                0b000000,
                0b011110,
                0b010001,
                0b010001,
                0b011110,
                0b010000,
                0b010000,
                0b010000,
            ),
            "С" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b010000,
                0b010000,
                0b010000,
                0b010001,
                0b001110,
            ),
            "Т" to listOf<Byte>(
                0b000000,
                0b011111,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
            ),
            "У" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b001111,
                0b000001,
                0b010001,
                0b001110,
            ),
            "Ф" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010101,
                0b010101,
                0b010101,
                0b001110,
                0b000100,
                0b000100,
            ),
            "Х" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b001010,
                0b000100,
                0b001010,
                0b010001,
                0b010001,
            ),
            "Ц" to listOf<Byte>(
                0b000000,
                0b010010,
                0b010010,
                0b010010,
                0b010010,
                0b010010,
                0b011111,
                0b000001,
            ),
            "Ч" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b001111,
                0b000001,
                0b000001,
                0b000001,
            ),
            "Ш" to listOf<Byte>(
                0b000000,
                0b010101,
                0b010101,
                0b010101,
                0b010101,
                0b010101,
                0b010101,
                0b011111,
            ),
            "Щ" to listOf<Byte>(
                0b000000,
                0b010101,
                0b010101,
                0b010101,
                0b010101,
                0b010101,
                0b011111,
                0b000001,
            ),
            "Ъ" to listOf<Byte>(
                0b000000,
                0b011000,
                0b001000,
                0b001000,
                0b001110,
                0b001001,
                0b001001,
                0b001110,
            ),
            "Ы" to listOf<Byte>(
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b011001,
                0b010101,
                0b010101,
                0b011001,
            ),
            "Ь" to listOf<Byte>(
                0b000000,
                0b010000,
                0b010000,
                0b010000,
                0b011110,
                0b010001,
                0b010001,
                0b011110,
            ),
            "Э" to listOf<Byte>(
                0b000000,
                0b001110,
                0b010001,
                0b000001,
                0b001111,
                0b000001,
                0b010001,
                0b001110,
            ),
            "Ю" to listOf<Byte>(
                0b000000,
                0b010010,
                0b010101,
                0b010101,
                0b011101,
                0b010101,
                0b010101,
                0b010010,
            ),
            "Я" to listOf<Byte>(
                0b000000,
                0b001111,
                0b010001,
                0b010001,
                0b001111,
                0b000101,
                0b001001,
                0b010001,
            ),




            "а" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b010010,
                0b010010,
                0b010010,
                0b001101,
            ),
            "б" to listOf<Byte>(
                0b000000,
                0b000001,
                0b001110,
                0b010000,
                0b001110,
                0b010001,
                0b010001,
                0b001110,
            ),
            "в" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b001001,
                0b001110,
                0b001001,
                0b001110,
            ),
            "г" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001111,
                0b001000,
                0b001000,
                0b001000,
                0b001000,
            ),
            "д" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b000110,
                0b001010,
                0b001010,
                0b011111,
                0b010001,
            ),
            "е" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b010001,
                0b011111,
                0b010000,
                0b001110,
            ),
            "ж" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010101,
                0b010101,
                0b001110,
                0b010101,
                0b010101,
            ),
            "з" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b000001,
                0b000110,
                0b000001,
                0b001110,
            ),
            "и" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b010001,
                0b010001,
                0b010011,
                0b001101,
            ),
            "й" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000010,
                0b010101,
                0b010001,
                0b010001,
                0b010011,
                0b001101,
            ),
            "к" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010011,
                0b010100,
                0b011000,
                0b010100,
                0b010011,
            ),
            "л" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b000111,
                0b001001,
                0b001001,
                0b001001,
                0b010001,
            ),
            "м" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b011011,
                0b010101,
                0b010001,
                0b010001,
            ),
            "н" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b010001,
                0b011111,
                0b010001,
                0b010001,
            ),
            "о" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b010001,
                0b010001,
                0b010001,
                0b001110,
            ),
            "п" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b011111,
                0b010001,
                0b010001,
                0b010001,
                0b010001,
            ),
            "р" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b011110,
                0b010001,
                0b010001,
                0b011110,
                0b010000,
            ),
            "с" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b010001,
                0b010000,
                0b010001,
                0b001110,
            ),
            "т" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b011111,
                0b000100,
                0b000100,
                0b000100,
                0b000100,
            ),
            "у" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b010001,
                0b001111,
                0b010001,
                0b001110,
            ),
            "ф" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000100,
                0b001110,
                0b010101,
                0b001110,
                0b000100,
                0b000100,
            ),
            "х" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b001010,
                0b000100,
                0b001010,
                0b010001,
            ),
            "ц" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010010,
                0b010010,
                0b010010,
                0b011111,
                0b000001,
            ),
            "ч" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b010001,
                0b001111,
                0b000001,
                0b000001,
            ),
            "ш" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010101,
                0b010101,
                0b010101,
                0b010101,
                0b011111,
            ),
            "щ" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010101,
                0b010101,
                0b010101,
                0b011111,
                0b000001,
            ),
            "ъ" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b011000,
                0b001000,
                0b001110,
                0b001001,
                0b001110,
            ),
            "ы" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010001,
                0b010001,
                0b011101,
                0b010011,
                0b011101,
            ),
            "ь" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001000,
                0b001000,
                0b001110,
                0b001001,
                0b001110,
            ),
            "э" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001110,
                0b010001,
                0b000111,
                0b010001,
                0b001110,
            ),
            "ю" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b010010,
                0b010101,
                0b011101,
                0b010101,
                0b010010,
            ),
            "я" to listOf<Byte>(
                0b000000,
                0b000000,
                0b000000,
                0b001111,
                0b010001,
                0b001111,
                0b000011,
                0b001101,
            ),




            "Ё" to listOf<Byte>(
                0b000000,
                0b001010,
                0b011111,
                0b010000,
                0b011110,
                0b010000,
                0b010000,
                0b011111,
            ),

            "ё" to listOf<Byte>(
                0b000000,
                0b001010,
                0b000000,
                0b001110,
                0b010001,
                0b011111,
                0b010000,
                0b001110,
            ),
        )
    }
}
