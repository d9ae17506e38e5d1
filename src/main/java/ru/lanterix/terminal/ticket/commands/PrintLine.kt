/*
 * Command that writes its stored string to the printer unchanged.
 */
package ru.lanterix.terminal.ticket.commands

import ru.lanterix.terminal.ticket.Printer

class PrintLine(val value: String) : Command() {
    override fun action(printer: Printer) {
        printer.write(value)
    }
}
