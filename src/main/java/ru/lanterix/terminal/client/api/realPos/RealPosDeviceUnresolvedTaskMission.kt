package ru.lanterix.terminal.client.api.realPos

/** Операция для RealPosDeviceUnresolvedTask */
enum class RealPosDeviceUnresolvedTaskMission {
    /** Оплата */
    PAYMENT,
    /** Отмена оплаты */
    CANCEL_PAYMENT,
    /** Возврат */
    REFUND
}
