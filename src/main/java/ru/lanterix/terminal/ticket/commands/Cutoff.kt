/*
 * Command that calls the printer's cutoff when its action runs.
 */
package ru.lanterix.terminal.ticket.commands

import ru.lanterix.terminal.ticket.Printer

class Cutoff : Command() {
    override fun action(printer: Printer) {
        printer.cutoff()
    }
}
