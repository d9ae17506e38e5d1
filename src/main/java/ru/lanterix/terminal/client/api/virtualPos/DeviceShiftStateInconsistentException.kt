/*
 * Raised with the given source and the fixed error code "DeviceShiftStateInconsistent".
 */
package ru.lanterix.terminal.client.api.virtualPos

import ru.lanterix.terminal.client.api.errors.CommonException

class DeviceShiftStateInconsistentException(
    source: String
) : CommonException(source, "DeviceShiftStateInconsistent")
