package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Passes the caller's source and its own class name on to CommonException.
 */
class DeviceShiftIsNotRegisteredInBackofficeException(source: String) : CommonException(source, "DeviceShiftIsNotRegisteredInBackofficeException")
