/*
 * Command that calls the printer's init when its action runs.
 */
package ru.lanterix.terminal.ticket.commands

import ru.lanterix.terminal.ticket.Printer

class Init : Command() {
    override fun action(printer: Printer) {
        printer.init()
    }
}
