/*
 * DslMarker annotation: nested blocks of annotated types cannot implicitly use outer receivers.
 */
package ru.lanterix.terminal.ticket

@DslMarker
annotation class ReceiptTagMarker
