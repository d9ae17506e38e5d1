/*
 * A request carrying the printer settings used for the order setting.
 */
package ru.lanterix.terminal.common

class ApplicationUpdateOrderSettingRequest(
    val value: PrinterSettings
)
