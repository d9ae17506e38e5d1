package ru.lanterix.terminal.pos.eftpos.toplevel

/**
 * Считает пустой строку, если она содержит только пробелы, табуляции, переводы строк, \r
 */
internal object IsBlankLine: (String) -> Boolean {

    /**
     * The empty string and any Unicode whitespace count as blank, not only the characters listed.
     */
    override fun invoke(line: String) = line.isBlank()

}
