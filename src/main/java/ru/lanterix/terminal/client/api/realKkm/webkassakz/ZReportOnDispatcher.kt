/*
 * Runs zReportRequest inside withContext on the driver's defaultDispatcher, so the HTTP exchange
 * executes on that dispatcher and the caller resumes with its Mono when it completes.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.client.HttpClient

import kotlinx.coroutines.withContext

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReportResult
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser

internal suspend inline fun WebkassaKZKkmDriver.zReportOnDispatcher(
    httpClient: HttpClient,
    token: String,
    user: KkmDriverUser
): Mono<KkmDriverReportResult> = withContext(defaultDispatcher) {
    zReportRequest(httpClient, token, user)
}
