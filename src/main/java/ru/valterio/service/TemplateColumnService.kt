/*
 * Lays out one printed row built from several text columns so that it fits a fixed printer width.
 * processColumn first substitutes metadata into each column's "%@" placeholders and drops columns
 * whose text ends up empty. It then assigns each remaining column a width, renders each column
 * into lines, pads shorter columns vertically and wraps every line in its margins. Finally it
 * joins the columns line by line. The column entities are changed in place at every step (format,
 * args, min, max, lengthColumn), so the steps depend on running in this order.
 */
package ru.valterio.service

import ru.valterio.exception.MetaNullException
import ru.valterio.model.baseTemplate.TemplateArgEntity
import ru.valterio.model.baseTemplate.TemplateRowTextColumnEntity

class TemplateColumnService(
    private val templatePaddingService: TemplatePaddingService,
    private val templateVAlignmentService: TemplateVAlignmentService,
    private val templateAlignmentService: TemplateAlignmentService,
    private val templateSingleLineService: TemplateSingleLineService,
    private val multilineService: TemplateMultilineService
) {
    /**
     * Returns one string per printed line. Throws MetaNullException when every arg of a column
     * resolves to null, or when a column has extended formats and none of its args has non-empty
     * meta.
     */
    @Throws(MetaNullException::class)
    fun processColumn(listColumn: List<TemplateRowTextColumnEntity>, mapMeta: Map<String, Any?>, widthPrinter: Int): List<String>{
        // 1. Подставить мету в формат
        val listForEachColumn = listColumn.map{
            replaceFormatByMeta(it, mapMeta)
        }.filter{
            (it.format?.length ?: 0) > 0
        }

        // 2. Установить длину каждой колонки
        val listTemplateColumnWithLength = setLengthColumn(listForEachColumn, widthPrinter)

        // 3. Создать строку для всех колонок
        return processAllColumns(listTemplateColumnWithLength)

    }
    /**
     * Each column becomes its own list of line builders; all lists are then brought to equal
     * height, given margins and merged.
     */
    private fun processAllColumns(columns: List<TemplateRowTextColumnEntity>): List<String> {
        val list = mutableListOf<MutableList<StringBuilder>>()
        val stringBuilder = StringBuilder()
        columns.forEach{ column ->
            processSingleColumn(column).also {
                list.add(it.toMutableList())
                stringBuilder.append(it)
            }
        }
        // With no columns the height defaults to 1, and vertical filling is needed only when some
        // column has more than one line.
        val maxSize = list.maxOfOrNull{ it.size } ?: 1
        if (maxSize > 1) {
            // вертикальное выравнивание колонок с меньшим числом строк
            if (columns.size == list.size) {
                for (i in list.indices) {
                    if (list[i].size < maxSize) {
                        // Filler width is the inner width: a column of 20 with margins 2 and 1
                        // gets 17-character filler lines.
                        val len =
                            columns[i].lengthColumn!! - (columns[i].beforeMargin?.value ?: 0) - (columns[i].afterMargin?.value ?: 0)
                        val stringPadd = templatePaddingService.processPadding(
                            len,
                            columns[i].padString ?: " ",
                            columns[i].padIndex ?: 0
                        )
                        val vAlignment = columns[i].vAlignment ?: "top"
                        // The column's mutable line list is handed over together with the filler
                        // and the tallest height, so shorter columns can be filled up to that
                        // height.
                        templateVAlignmentService.applyVAlignment(vAlignment, list[i], stringPadd, maxSize)
                    }
                }
            }
        }
        // Margins are added after vertical filling, so filler lines get margins too. A margin that
        // is present must have value, padString and padIndex all set.
        for (i in columns.indices) {
            for (s in list[i]) {
                val beforePadd = if (columns[i].beforeMargin != null) {
                    columns[i].beforeMargin?.let {
                        templatePaddingService.processPadding(
                            it.value!!,
                            it.padString!!,
                            it.padIndex!!
                        )
                    }!!
                } else ""
                val afterPadder = if (columns[i].afterMargin != null) {
                    columns[i].afterMargin?.let {
                        templatePaddingService.processPadding(
                            it.value!!,
                            it.padString!!,
                            it.padIndex!!
                        )
                    }!!
                } else ""
                s.insert(0, beforePadd)
                s.append(afterPadder)
            }
        }
        return mergeColumns(list)
    }

    /**
     * Works only on columns with non-empty format and writes lengthColumn, min and max directly on
     * them. A max of 0 means "size to fit", and a null max means "share the leftover width".
     */
    private fun setLengthColumn(listColumn: List<TemplateRowTextColumnEntity>, widthPrinter: Int): List<TemplateRowTextColumnEntity> {
        val new = listColumn.filter { (it.format?.length ?: 0) > 0 }
        // длина всех колонок одинакава
        val countMaxNull = new.count { it.max == 0 }
        // When every column is size-to-fit and there are at least two, width is split evenly by
        // integer division: width 32 with 3 columns gives 10 each, and 2 characters stay unused.
        if (countMaxNull == new.size && countMaxNull > 1) {
            new.forEach{
                it.lengthColumn = widthPrinter / countMaxNull
                it.max = it.lengthColumn
                it.min = it.lengthColumn
            }
        } else {
            new.forEach{
                if (it.max == 0) {
                    // A size-to-fit column takes its format length, but takes the full width when
                    // it is the only column or its text is wider than the printer.
                    it.lengthColumn = if (it.format!!.length <= widthPrinter && new.size != 1)
                        it.format?.length
                    else widthPrinter
                    it.max = it.lengthColumn
                    it.min = it.lengthColumn
                }
            }
        }

        // колонки, в которых не указан явно max
        val countMinNull = if (new.any { it.max == null }) {
            // Every column with a max gets max set to min, so only null-max columns remain
            // flexible.
            new.filter { it.max != null }.forEach {
                it.max = it.min
            }
            new.count { it.max == null }
        } else 0

        // Fixed columns take min as their length, and the rest of the width is split among the
        // flexible ones, with the last one taking the remainder. With width 33, one fixed column
        // of min 10 and two flexible columns, the flexible ones get 23/2=11 and 23-11=12.
        if (countMinNull > 0) {
            new.filter { it.max != null }.forEach { it.lengthColumn = it.min }
            val betweenLength =
                new.filter { it.max != null }.map { it.min ?: 0 }.sumOf { it }
            val totalLengthMaxNullColumn = widthPrinter - betweenLength
            val averageLengthColumn = totalLengthMaxNullColumn / countMinNull

            val listColumnContainMaxNull = new.filter { it.max == null }
            // для каждой колонки со значением null
            (0..listColumnContainMaxNull.lastIndex).forEach { index ->
                // последняя колонка забирает остаток ширины
                if (index == listColumnContainMaxNull.lastIndex)
                    listColumnContainMaxNull[index].lengthColumn =
                        totalLengthMaxNullColumn - (index * averageLengthColumn)
                else
                    listColumnContainMaxNull[index].lengthColumn = averageLengthColumn
                listColumnContainMaxNull[index].min =
                    listColumnContainMaxNull[index].lengthColumn
                listColumnContainMaxNull[index].max =
                    listColumnContainMaxNull[index].lengthColumn
            }
        }

        val remainedWidth = widthPrinter - new.sumOf { it.min ?: 0 }
        if (remainedWidth>0) {
            // Leftover width is shared out in proportion to each column's max-min slack, only
            // among columns that still have no length.
            val widthWillDivide = new.map { (it.max?:0) - (it.min?: 0) }.sum()
            val coefficient = remainedWidth.toDouble() / widthWillDivide.toDouble()
            val needLength = new.filter { it.lengthColumn == null }
            for (i in 0..needLength.lastIndex) {
                // The last unsized column takes whatever width the already sized columns leave,
                // which absorbs rounding.
                if (i == needLength.lastIndex) {
                    val sum = new.filter { it.lengthColumn != null }.map{it.lengthColumn!!}.fold(0){total, width -> total + width}
                    needLength[i].lengthColumn = widthPrinter - sum
                } else {
                    val valueNeedsLength = needLength[i].max!! - needLength[i].min!!
                    val doubleValueNeedsLength = valueNeedsLength * coefficient + needLength[i].min!!
                    // Rounded proportional length, e.g. min 5, max 15 and coefficient 0.5 give
                    // 5+10*0.5=10. A result outside min..max falls back to max.
                    val newLength = Math.rint(doubleValueNeedsLength).toInt()
                    needLength[i].lengthColumn = if (newLength <= needLength[i].max!! && needLength[i].min!!<= newLength ) {
                        newLength

                    } else needLength[i].max

                }
            }
        }
        return new
    }

    private fun processSingleColumn(column: TemplateRowTextColumnEntity): List<StringBuilder> {
        // A non-null singleLine selects the single-line renderer. Otherwise the text is rendered
        // as multiline.
        if (column.singleLine != null)
            return  templateSingleLineService.processSingleLine(column)
        return multilineService.processMultiline(column)
    }

    /**
     * Keeps only the formatArray entries whose arg has meta, matched by index, and rewrites
     * formatArray and args in place. Later substitution then fills only the kept args, in order.
     * With ["A %@","B %@","C %@"] and empty meta for the second arg, the result is "A %@" and "C
     * %@" joined by the margin padding, one space by default.
     */
    @Throws(MetaNullException::class)
    private fun setFormatByArrayFormat(column: TemplateRowTextColumnEntity, mapMeta: Map<String, Any?>): String {
        if (column.extendedFormat != null) {
            val formatArray = mutableListOf<String>()
            val argsArray = mutableListOf<TemplateArgEntity>()
            column.args!!.forEachIndexed { index, arg ->
                val meta = mapMeta[arg.meta.toString()] ?: ""
                if (meta != ""){
                    formatArray.add(column.extendedFormat!!.formatArray[index])
                    argsArray.add(arg)
                }
            }
            if (argsArray.isEmpty()){
                throw MetaNullException("in ${this} all meta in column.args is null")
            }
            column.extendedFormat!!.formatArray = formatArray
            column.args = argsArray
            val res =
                if (column.extendedFormat!!.formatArray.size > 1) {
                    val spaceSymbol = templatePaddingService.processPadding(
                        column.extendedFormat?.margin?.value ?: 1,
                        column.extendedFormat?.margin?.padString ?: " ",
                        column.extendedFormat?.margin?.padIndex ?: 0
                    )
                    column.extendedFormat!!.formatArray.joinToString(spaceSymbol)
                } else {
                    column.extendedFormat!!.formatArray[0]
                }
            return res
        }
        return column.format!!
    }

    /**
     * Each arg fills the next "%@" in order, after optional per-arg alignment. Column-level
     * alignment is applied last, to the whole result.
     */
    @Throws(MetaNullException::class)
    private fun replaceFormatByMeta(column: TemplateRowTextColumnEntity, mapMeta: Map<String, Any?>): TemplateRowTextColumnEntity {
        if (column.extendedFormat != null) {
            column.format = setFormatByArrayFormat(column, mapMeta)
        }
        var newFormat = column.format
        var metaNullCount = 0
        var emptyNullCount = 0
        column.args?.forEach{
            // Because toString of null is "null", a missing key, a null value and the literal text
            // "null" are all counted as null meta.
            var meta = mapMeta[it.meta.toString()].toString()
            if (meta == "null") {
                meta = ""
                metaNullCount ++
            }
            // Counts both null and empty meta, so this count is always at least metaNullCount.
            if (meta == "") {
                emptyNullCount++
            }
            if (it.alignment != null) {
                meta = templateAlignmentService.processAlignment(meta, it.alignment!!)
            }
            newFormat = newFormat!!.replaceFirst("%@", meta)
            column.format = newFormat
        }
        // An empty args list also matches here, since 0 equals 0. When args is null, the condition
        // is never true.
        if (metaNullCount == column.args?.size){
            throw MetaNullException("in ${this} all meta in column.extendedFormat.args is null")
        }
        if (emptyNullCount == column.args?.size){
            // An all-empty column gets an empty format, which makes processColumn filter it out.
            column.format = ""
        }
        if (column.alignment != null) {
            column.format = templateAlignmentService.processAlignment(column.format!!, column.alignment!!)
        }
        return column
    }

    /**
     * Row count comes from the first column. Extra lines in later columns are dropped, and missing
     * lines add nothing to that row.
     */
    private fun mergeColumns(columns: List<List<StringBuilder>>): List<String>{
        val mergedRows = mutableListOf<String>()
        // No columns yields an empty list.
        val firstColumn = columns.getOrNull(0) ?: return mergedRows
        for (rowIndex in firstColumn.indices) {
            val rowBuilder = StringBuilder()
            for (column in columns) {
                (column.getOrNull(rowIndex))?.let { rowBuilder.append(it) }
            }
            mergedRows.add(rowBuilder.toString())
        }
        return mergedRows
    }

}
