package ru.lanterix.terminal.pos.inpas

import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.sync.withLock
import ru.lanterix.slf4j.warn
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.lanterix.terminal.pos.driver.PosDriverNoConnectionException
import ru.lanterix.terminal.pos.driver.PosDriverOperationCancelledException
import ru.lanterix.terminal.pos.driver.PosDriverProtocolException

// Runs the block under the driver mutex; a failure is mapped to a driver exception
// that fails all queued jobs before it is rethrown.
internal suspend fun InpasPosDriver.cancelableSynchronize(result: Ref.ObjectRef<Any?>, block: suspend () -> Any?) {
    // Holding the mutex means only one block talks to the terminal at a time; result is assigned
    // only on success, because getOrThrow throws first.
    mutex.withLock {
        result.element = runCatching { block() }.onFailure {
            // TimeoutCancellationException must stay above CancellationException, since it is a
            // subclass and would otherwise map to cancelled.
            val e = when (it) {
                is SocketTimeoutException,
                is SocketException,
                is TimeoutCancellationException,
                is ClosedReceiveChannelException -> PosDriverNoConnectionException()
                is CancellationException -> PosDriverOperationCancelledException()
                is PosDriverException -> it
                else -> PosDriverProtocolException()
            }
            // A driver exception passes through unchanged; anything else is logged with its
            // conversion.
            if (it == e) {
                logger.warn(it)
            } else if (logger.isWarnEnabled) {
                logger.warn(it, "Convert ($it) to ($e)")
            }
            // Queued jobs and the caller fail with the mapped exception.
            completeExceptionallyAll(e)
        }.getOrThrow()
    }
}
