/*
 * A bare exception with no message, cause or HTTP status annotation.
 */
package ru.lanterix.terminal.client.api.crmCustomer

class UnknownCrmCustomerException() : Exception()
