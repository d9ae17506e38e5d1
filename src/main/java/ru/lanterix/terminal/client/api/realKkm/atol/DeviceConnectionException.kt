package ru.lanterix.terminal.client.api.realKkm.atol

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * The register at the address did not answer; description is the driver's own message.
 */
class DeviceConnectionException(source: String = "", description: String? = null) :
    CommonException(source, "DeviceConnectionException", description) {
    fun getShortErrorMessage(): String = description ?: reason
}
