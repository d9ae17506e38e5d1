/*
 * Plain Exception with no message or fields, outside the CommonException hierarchy.
 */
package ru.lanterix.terminal.client.api.order.exceptions

class UnknownPaymentTransactionException: Exception()
