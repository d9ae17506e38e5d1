package ru.lanterix.terminal.client.api.realPos

import java.math.BigDecimal

/**
 * Нерешённая задача по операции на устройстве.
 *
 * @param mission Операция
 * @param statusText Текст статуса
 * @param amount Сумма операции
 * @param orderId Идентификатор заказа
 * @param posPaymentDocumentId Идентификатор платёжного документа
 * @param authorizationCode Код авторизации
 * @param rrn RRN операции
 * @param error Ошибки
 */
data class RealPosDeviceUnresolvedTask(
        val mission: RealPosDeviceUnresolvedTaskMission,
        var statusText: String? = null,
        var amount: BigDecimal,
        var orderId: String?,
        var posPaymentDocumentId: String? = null,
        val authorizationCode: String? = null,
        val rrn: String? = null,
        var error: Map<String, String>? = null
)
