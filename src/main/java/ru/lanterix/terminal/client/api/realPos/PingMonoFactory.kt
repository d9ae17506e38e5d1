/*
 * Wraps the driver's device-info call in a coroutine-backed Mono that runs only once subscribed,
 * so a reactive chain can ping a driver.
 */
package ru.lanterix.terminal.client.api.realPos

import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.pos.driver.PosDriver
import ru.lanterix.terminal.pos.driver.payload.PosDriverDeviceInfo

internal object PingMonoFactory : (PosDriver) -> Mono<PosDriverDeviceInfo> {
    override fun invoke(driver: PosDriver): Mono<PosDriverDeviceInfo> =
        mono {
            driver.deviceInfo()
        }
}
