/*
 * Source is fixed as "POS"; the caller supplies any reason string.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class PosProcessingException(reason: String): CommonException("POS", reason)
