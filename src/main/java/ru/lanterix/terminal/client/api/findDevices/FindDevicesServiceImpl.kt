/*
 * Runs one device scan at a time and exposes its progress and found devices for polling.
 * findDevices holds the mutex for the whole scan, so a second call waits. The scan is handed the
 * two state flows, status reads their current values, and cancelFindDevices cancels the running
 * job.
 */
package ru.lanterix.terminal.client.api.findDevices

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.springframework.stereotype.Service

import ru.lanterix.deviceslookup.Device
import ru.lanterix.deviceslookup.DevicesLookup
import ru.lanterix.deviceslookup.findDevices

@Service
class FindDevicesServiceImpl : FindDevicesService {
    private var activeJob: Job? = null
    private val progress = MutableStateFlow(0f)
    private val devices = MutableStateFlow(setOf<Device>())

    private val mutex = Mutex()

    override suspend fun findDevices(request: DevicesLookupRequest): Unit = mutex.withLock {
        coroutineScope {
            // The job is stored so that cancelFindDevices can reach it. coroutineScope returns
            // only after this job completes, so activeJob is cleared once the scan ends.
            activeJob = launch {
                DevicesLookup.findDevices(
                    request.from,
                    request.to,
                    request.ports,
                    request.timeout,
                    progress,
                    devices
                )
            }
        }
        activeJob = null
    }

    override fun cancelFindDevices() {
        activeJob?.cancel()
    }

    override val status: DevicesLookupStatus
        get() = DevicesLookupStatus(
            progress.value,
            devices.value
        )

    /**
     * findDevices never clears these flows, so results from the previous scan stay until this is
     * called.
     */
    override fun resetStatus() {
        progress.value = 0f
        devices.value = setOf()
    }
}
