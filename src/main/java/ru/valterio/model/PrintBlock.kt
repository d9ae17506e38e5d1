/*
 * Implementations route themselves to the PrintBlockVisitor method for their kind.
 */
package ru.valterio.model

import ru.valterio.service.PrintBlockVisitor

interface PrintBlock {
    fun acceptVisitor(printBlockVisitor: PrintBlockVisitor)
}
