/*
 * Has no defaults, so every construction must supply both source and reason.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class OrderAlreadyRegisteredException(source: String, reason: String): CommonException(source, reason)
