package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Клиент для создания или обновления
 */
data class ExternalCrmCustomerCreateUpdateModel(
    val customerGuid: String?,
    val version: Int,
    val originType: String,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val sex: String?,
    val dateOfBirth: LocalDateTime?,
    val comment: String?,
    val discountValue: BigDecimal?,
    val tokens: List<ExternalCrmCustomerToken>,
    val contactMethods: List<ExternalCrmCustomerContactMethod>
)
