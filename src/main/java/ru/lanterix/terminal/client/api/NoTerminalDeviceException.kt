package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Source may be omitted; the class name goes second to CommonException.
 */
class NoTerminalDeviceException(source: String = "") : CommonException(source, "NoTerminalDeviceException")
