/*
 * Lists the terminal device kinds the program distinguishes: ATOL and WEBKASSA_KZ.
 */
package ru.lanterix.terminal.common.device

enum class TerminalDeviceType {

    ATOL,

    WEBKASSA_KZ

}
