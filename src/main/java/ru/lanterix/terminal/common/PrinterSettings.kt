/*
 * Three printer usage modes.
 */
package ru.lanterix.terminal.common

enum class PrinterSettings {
    NOT_USE,
    USE_WITH_PRINTING, USE_WITHOUT_PRINTING;

    /**
     * True for both USE_ modes, false only for NOT_USE.
     */
    fun toBoolean(): Boolean {
        return when (this) {
            USE_WITH_PRINTING, USE_WITHOUT_PRINTING -> true
            NOT_USE -> false
        }
    }
}
