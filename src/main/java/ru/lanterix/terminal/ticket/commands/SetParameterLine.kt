/*
 * Command that hands its stored byte array to the printer's command method.
 */
package ru.lanterix.terminal.ticket.commands

import ru.lanterix.terminal.ticket.Printer

class SetParameterLine(val arrByte: ByteArray) : Command() {
    override fun action(printer: Printer) {
        printer.command(arrByte)
    }
}
