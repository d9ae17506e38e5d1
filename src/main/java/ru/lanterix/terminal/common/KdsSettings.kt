/*
 * Three modes: not used, used without printing, or used with printing.
 */
package ru.lanterix.terminal.common

enum class KdsSettings {
    NOT_USE,
    USE_WITHOUT_PRINTING,
    USE_WITH_PRINTING
}
