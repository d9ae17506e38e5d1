/*
 * Parameterless; CommonException receives source "order" and a reason equal to the class name.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class EmptyDeviceShiftIdentifier : CommonException("order", "EmptyDeviceShiftIdentifier")
