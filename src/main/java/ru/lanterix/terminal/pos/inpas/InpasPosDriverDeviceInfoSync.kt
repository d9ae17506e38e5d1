/*
 * Reads the terminal id while holding the driver's mutex and wraps it into device info, so this
 * cannot overlap other work that takes that lock. On success the info is logged, stored in the
 * caller's ref cell and returned. On failure the error is mapped to a driver exception, logged and
 * passed to completeExceptionallyAll, and getOrThrow then rethrows.
 */
package ru.lanterix.terminal.pos.inpas

import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.sync.withLock

import ru.lanterix.slf4j.info
import ru.lanterix.slf4j.warn
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.lanterix.terminal.pos.driver.PosDriverNoConnectionException
import ru.lanterix.terminal.pos.driver.PosDriverOperationCancelledException
import ru.lanterix.terminal.pos.driver.PosDriverProtocolException
import ru.lanterix.terminal.pos.driver.payload.PosDriverDeviceInfo

internal suspend fun InpasPosDriver.deviceInfoSynchronized(
     result: Ref.ObjectRef<PosDriverDeviceInfo>,
) = mutex.withLock {
    // On failure getOrThrow throws before this assignment runs, so the ref is set only on success.
    result.element = runCatching {
        logger.info(DeviceInfoInProgress)
        val terminalId = getTerminalId()
        // The second field is derived from the id; for example, id 12345 gives inpas-12345.
        val deviceInfo = PosDriverDeviceInfo(
            terminalId,
            "inpas-$terminalId",
        )
        logger.info(DeviceInfoResult(deviceInfo))
        deviceInfo
    }.onFailure { throwable ->
        // Map low-level failures to driver exceptions before failing pending operations
        val converted: PosDriverException = when (throwable) {
            is SocketTimeoutException,
            is SocketException,
            is TimeoutCancellationException,
            is ClosedReceiveChannelException,
            -> PosDriverNoConnectionException()

            is CancellationException -> PosDriverOperationCancelledException()
            is PosDriverException -> throwable
            else -> PosDriverProtocolException()
        }
        // TimeoutCancellationException is matched before its supertype CancellationException, so a
        // timeout becomes a no-connection error. This equality holds only for a PosDriverException
        // that passed through unchanged.
        if (throwable == converted) {
            logger.warn(throwable)
        } else if (logger.isWarnEnabled) {
            logger.warn(throwable, "Convert ($throwable) to ($converted)")
        }
        // Pending operations and this caller get the converted exception.
        completeExceptionallyAll(converted)
    }.getOrThrow()
}
