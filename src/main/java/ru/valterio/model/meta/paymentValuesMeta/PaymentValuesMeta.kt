/*
 * Read-only contract breaking a payment into nullable text amounts per method, plus a total and
 * change.
 */
package ru.valterio.model.meta.paymentValuesMeta

interface PaymentValuesMeta {
    val paymentTotal: String?
    val paymentCard: String?
    val paymentCash: String?
    val paymentBonuses: String?
    val paymentPrepaid: String?
    val paymentCredit: String?
    val paymentChange: String?
}
