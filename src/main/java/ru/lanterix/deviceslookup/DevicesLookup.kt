package ru.lanterix.deviceslookup

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.aSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull

/**
 * TCP port scan of the IPv4 addresses from..to (both included): an address and port that accept a
 * connection within timeout milliseconds is a device. progress goes from 0 to 1 as the probes end;
 * devices gets the set found so far each time it grows.
 */
object DevicesLookup {

    private const val PARALLEL_PROBES = 256

    suspend fun findDevices(
        from: IntArray,
        to: IntArray,
        ports: IntArray,
        timeout: Long,
        progress: FlowCollector<Float>,
        devices: FlowCollector<Set<Device>>
    ) {
        val first = from.toIPv4Long()
        val last = to.toIPv4Long()
        val total = (last - first + 1).coerceAtLeast(0) * ports.size
        val found = mutableSetOf<Device>()
        var done = 0L
        val lock = Mutex()
        val permits = Semaphore(PARALLEL_PROBES)
        progress.emit(0f)
        devices.emit(emptySet())
        SelectorManager(Dispatchers.IO).use { selector ->
            coroutineScope {
                for (address in first..last) for (port in ports) {
                    launch {
                        permits.withPermit {
                            val host = address.toIPv4String()
                            val open = withTimeoutOrNull(timeout) {
                                runCatching { aSocket(selector).tcp().connect(host, port).close() }.isSuccess
                            } == true
                            lock.withLock {
                                if (open && found.add(Device(host, port))) devices.emit(found.toSet())
                                progress.emit((++done).toFloat() / total)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun IntArray.toIPv4Long(): Long = fold(0L) { acc, part -> (acc shl 8) or (part.toLong() and 0xFF) }

    private fun Long.toIPv4String(): String = (3 downTo 0).joinToString(".") { ((this shr (it * 8)) and 0xFF).toString() }
}
