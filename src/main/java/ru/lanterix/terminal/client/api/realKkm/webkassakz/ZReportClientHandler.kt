/*
 * For each HttpClient, this runs the driver's zReportOnDispatcher with the stored token and user
 * and returns the resulting Mono, so it can serve as a flatMap step.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.client.HttpClient

import kotlinx.coroutines.runBlocking

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReportResult
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser

internal class ZReportClientHandler(
    private val driver: WebkassaKZKkmDriver,
    private val token: String,
    private val user: KkmDriverUser
) : (HttpClient) -> Mono<out KkmDriverReportResult> {
    override fun invoke(client: HttpClient): Mono<out KkmDriverReportResult> {
        // Blocks the current thread until the suspend call returns.
        return runBlocking { driver.zReportOnDispatcher(client, token, user) }
    }
}
