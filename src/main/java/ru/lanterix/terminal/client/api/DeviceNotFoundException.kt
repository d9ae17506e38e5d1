package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Passes the fixed strings "device" and "notFound" to CommonException; takes no arguments.
 */
class DeviceNotFoundException : CommonException("device", "notFound")
