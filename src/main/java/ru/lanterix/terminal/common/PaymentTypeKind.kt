/*
 * Enumerates payment type kinds, each with an integer range: 1 for SYSTEM_CASH, 0 for SYSTEM_CARD
 * and -1 for every other entry.
 */
package ru.lanterix.terminal.common

enum class PaymentTypeKind(
    val range: Int
) {

    SYSTEM_CASH(1),
    SYSTEM_CARD(0),
    SYSTEM_ONLINE(-1),
    SYSTEM_PREPAID(-1),
    SYSTEM_CREDIT(-1),
    SYSTEM_BONUSES(-1),
    SYSTEM_DC(-1),
    SYSTEM_DC_PICKUP(-1),
    SYSTEM_YANDEX_QRCODE(-1),
    SYSTEM_YANDEX(-1),
    SYSTEM_YANDEX_PICKUP(-1),
    CUSTOM(-1),
    SYSTEM_SBERMARKET(-1),
    SYSTEM_SBERMARKET_PICKUP(-1)
}
