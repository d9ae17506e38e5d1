/*
 * Error fallback for the Z-report pipeline: passes the failure and a driver.zReport(user) Mono to
 * driver.checkException, and returns whatever Mono that yields.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReportResult
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser

internal class ZReportErrorHandler(
    private val driver: WebkassaKZKkmDriver,
    private val user: KkmDriverUser
) : (Throwable) -> Mono<out KkmDriverReportResult> {
    override fun invoke(e: Throwable): Mono<out KkmDriverReportResult> {
        // zReport(user) is evaluated before checkException runs, once for every error handled.
        return driver.checkException(e, driver.zReport(user))
    }
}
