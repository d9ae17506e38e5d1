/*
 * Device-error failure that may carry print lines, each a list of strings.
 */
package ru.lanterix.terminal.pos.driver

class PosDriverDeviceErrorException(
    message: String? = null,
    val printLines: List<List<String>>? = null
) : PosDriverException(message)
