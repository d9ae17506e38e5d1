/*
 * Source comes from the caller; the reason is fixed to the class name.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class OrderNotUpdatableCausePreorderCreatedException(source: String):
    CommonException(source, "OrderNotUpdatableCausePreorderCreatedException")
