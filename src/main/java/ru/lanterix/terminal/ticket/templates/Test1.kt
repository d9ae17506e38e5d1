/*
 * Builds a test receipt with one line of text, using the given line length as the area width or 32
 * when it is null.
 */
package ru.lanterix.terminal.ticket.templates

import ru.lanterix.terminal.ticket.Receipt
import ru.lanterix.terminal.ticket.receipt

class Test1 {
    companion object {
        fun value(lineLength: Int?): Receipt = receipt {
            area { width = lineLength ?: 32

                + "тест"
            }
        }
    }
}
