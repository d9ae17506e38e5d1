/*
 * Enum with three POS device kinds; ordinals follow declaration order.
 */
package ru.lanterix.terminal.client.database.enums

enum class PosDeviceType {
    TTK,
    INPAS,
    EFTPOS
}
