/*
 * Bridges a Reactor flatMap step into a coroutine call: for each HttpClient it runs
 * XReportOnDispatcher with the stored driver and token and returns its Mono.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.client.HttpClient

import kotlinx.coroutines.runBlocking

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReportResult

internal class XReportClientHandler(
    private val driver: WebkassaKZKkmDriver,
    private val token: String
) : (HttpClient) -> Mono<out KkmDriverReportResult> {
    override fun invoke(client: HttpClient): Mono<out KkmDriverReportResult> {
        // runBlocking holds the calling thread until the coroutine finishes.
        return runBlocking { XReportOnDispatcher(driver, client, token)() }
    }
}
