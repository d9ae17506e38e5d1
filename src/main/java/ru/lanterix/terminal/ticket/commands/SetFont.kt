/*
 * Command that passes its stored font name to the printer's font.
 */
package ru.lanterix.terminal.ticket.commands

import ru.lanterix.terminal.ticket.Printer

class SetFont(val value: String) : Command() {
    override fun action(printer: Printer) {
        printer.font(value)
    }

}
