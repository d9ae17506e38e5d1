/*
 * Extends plain Exception, not CommonException, so it carries no source or reason.
 */
package ru.lanterix.terminal.client.api.order.exceptions

class InvalidPaymentTypeException: Exception()
