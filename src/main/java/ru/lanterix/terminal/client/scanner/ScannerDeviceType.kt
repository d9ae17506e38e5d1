/*
 * Five device kinds used to tag a found device in ScannerDeviceItem.
 */
package ru.lanterix.terminal.client.scanner

enum class ScannerDeviceType {
    EPSON,
    BIXOLON,
    ATOL_KKM,
    ATOL_TICKET_PRINTER,
    SAMS4,
}
