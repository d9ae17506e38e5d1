/*
 * Turns low-level POS driver failures into client API errors, all grouped under posDriver. Each
 * driver exception subtype maps to one reason code. Declined operations and device errors keep the
 * driver's message as the description, while connection and protocol failures drop it.
 * Cancellation maps to its own subclass, which still carries the operationCancelled reason.
 */
package ru.lanterix.terminal.client.api.realPos.exceptions

import kotlin.NotImplementedError

import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.pos.driver.PosDriverDeviceErrorException
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.lanterix.terminal.pos.driver.PosDriverNoConnectionException
import ru.lanterix.terminal.pos.driver.PosDriverOperationCancelledException
import ru.lanterix.terminal.pos.driver.PosDriverOperationDeclinedException
import ru.lanterix.terminal.pos.driver.PosDriverProtocolException

/**
 * deviceError becomes the description of the common error, and null means there is no device text
 * to show.
 */
open class PosDriverFrontException(reason: String, deviceError: String? = null)
    : CommonException("posDriver", reason, description = deviceError)

@Suppress("KotlinConstantConditions")
fun PosDriverException.toFrontException(): PosDriverFrontException = when (this) {
    is PosDriverNoConnectionException ->
        PosDriverFrontException("noConnection")
    is PosDriverProtocolException ->
        PosDriverFrontException("protocol")
    is PosDriverOperationCancelledException ->
        PosDriverOperationCancelledFrontException()
    is PosDriverOperationDeclinedException ->
        PosDriverFrontException("operationDeclined", deviceError = message)
    is PosDriverDeviceErrorException ->
        PosDriverFrontException("deviceError", deviceError = message)
    else ->
        TODO("PosDriverException.toFrontException ELSE")
}
