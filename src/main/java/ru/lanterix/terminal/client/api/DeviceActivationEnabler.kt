package ru.lanterix.terminal.client.api

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.VirtualDeviceDocument

// Enables the device only when the given count is zero
internal class DeviceActivationEnabler<T : VirtualDeviceDocument>(
        private val controller: DeviceController<T>,
        private val device: T
) : (Long?) -> Mono<T> {

    override fun invoke(l: Long?): Mono<T> = controller.enableDevice(device, l != null && l == 0L)
}
