/*
 * Exception that passes source "order" and its class name as reason to CommonException.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class AuthorizingCustomersException: CommonException("order", "AuthorizingCustomersException")
