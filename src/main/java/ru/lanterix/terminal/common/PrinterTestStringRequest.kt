/*
 * Adds code page and test string length; other arguments go to the parent constructor.
 */
package ru.lanterix.terminal.common

class PrinterTestStringRequest(
    val codePage: Int,
    val testStringLength: Int,
    deviceAddress: DeviceAddress,
    testString: String?,
    charset: String?
) : PrinterCodePagesRequest(
    deviceAddress, testString, charset
)
