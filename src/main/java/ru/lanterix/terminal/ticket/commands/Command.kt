/*
 * Base for receipt operations; action applies one operation to a Printer.
 */
package ru.lanterix.terminal.ticket.commands

import ru.lanterix.terminal.ticket.Printer

abstract class Command {
    abstract fun action(printer: Printer)
}
