/*
 * A request carrying the printer settings used for the courier setting.
 */
package ru.lanterix.terminal.common

class ApplicationUpdateCourierSettingRequest(
    val value: PrinterSettings
)
