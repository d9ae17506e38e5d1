/*
 * Open base request: printer device address plus optional test string and charset.
 */
package ru.lanterix.terminal.common

open class PrinterCodePagesRequest(
    val deviceAddress: DeviceAddress,
    val testString: String?,
    val charset: String?
)
