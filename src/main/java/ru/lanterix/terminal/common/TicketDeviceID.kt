/*
 * Identifies a ticket device by nullable manufacturer and model strings.
 */
package ru.lanterix.terminal.common

interface TicketDeviceID {
    val manufacturer: String?
    val model: String?
}
