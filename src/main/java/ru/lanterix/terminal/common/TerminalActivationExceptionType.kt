package ru.lanterix.terminal.common

/**
 * Constant names are sent to clients as "type", so renaming one changes the response.
 */
enum class TerminalActivationExceptionType {

    /**
     * Это правильный saleplace id,
     * но по нему нет действующей лицензии
     */
    NOT_LICENSED,

    /**
     * Указанный saleplace id не найден
     */
    UNKNOWN_SALEPLACE
}
