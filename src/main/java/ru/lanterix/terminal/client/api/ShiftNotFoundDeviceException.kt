package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Passes fixed "device" and "shiftNotFound" to CommonException; takes no arguments.
 */
class ShiftNotFoundDeviceException : CommonException("device", "shiftNotFound")
