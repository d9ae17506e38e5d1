/*
 * Data class grouping a device's unique number, name, optional description, login and password;
 * equality compares all five.
 */
package ru.lanterix.terminal.common.device

data class WebkassaKZTerminalDevice(val uniqueNumber: String,
                                    val name: String,
                                    val description: String?,
                                    val login: String,
                                    val password: String)
