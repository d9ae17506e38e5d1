/*
 * Turns a token into an X-report by flatMapping the driver's web client Mono through an
 * XReportClientHandler bound to that token.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReportResult

internal class XReportTokenHandler(
    private val driver: WebkassaKZKkmDriver
) : (String) -> Mono<KkmDriverReportResult> {
    override fun invoke(token: String): Mono<KkmDriverReportResult> {
        val handler = XReportClientHandler(driver, token)
        return driver.webClient()
            .flatMap { handler(it) }
    }
}
