/*
 * Carries no data of its own beyond CommonException's "order" source and fixed reason.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class GuestCountOutOfBoundsException: CommonException("order", "GuestCountOutOfBoundsException")
