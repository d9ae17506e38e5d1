/*
 * Turns a token into a Z-report. Each call builds one ZReportClientHandler with the token and
 * user, then applies it to every client that the driver's web client Mono emits.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReportResult
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser

internal class ZReportTokenHandler(
    private val driver: WebkassaKZKkmDriver,
    private val user: KkmDriverUser
) : (String) -> Mono<KkmDriverReportResult> {
    override fun invoke(token: String): Mono<KkmDriverReportResult> {
        val handler = ZReportClientHandler(driver, token, user)
        return driver.webClient()
            .flatMap { handler(it) }
    }
}
