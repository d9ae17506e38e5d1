/*
 * Open base exception that the device-error, cancelled and declined driver exceptions extend.
 */
package ru.lanterix.terminal.pos.driver

open class PosDriverException(
    message: String? = null
) : Exception(message)
