/*
 * Sends the Z-report POST for the driver's cashbox and wraps the decoded reply in a Mono pipeline.
 * ZReportResponseChecker checks the reply, and ZReportToResult maps it to a success result. Any
 * error raised in those two steps is handed to ZReportErrorHandler.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReportResult
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser
import ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.xzReport.XZReportWebkassaKZ
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.UniqueCashboxWebkassaKZRequest
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.WebkassaKZRootRequest
import ru.lanterix.terminal.client.api.realKkm.webkassakz.response.WebkassaKZRootResponse

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun WebkassaKZKkmDriver.zReportRequest(
    httpClient: HttpClient,
    token: String,
    user: KkmDriverUser
): Mono<KkmDriverReportResult> {
    val builder = HttpRequestBuilder()
    // ZReportUrlBlock sets only the path, and nothing here sets the host or scheme.
    builder.url(ZReportUrlBlock)
    builder.setBody(
        WebkassaKZRootRequest(
            token,
            UniqueCashboxWebkassaKZRequest(uniqueNumber)
        )
    )
    builder.method = HttpMethod.Post
    val statement = HttpStatement(builder, httpClient)
    // The request and the body decoding both run before the Mono is built. Their exceptions
    // therefore leave this function instead of reaching onErrorResume.
    val response = statement.execute()
    return Mono.just(response.body<WebkassaKZRootResponse<XZReportWebkassaKZ>>())
        .flatMap(ZReportResponseChecker(this))
        .map(ZReportToResult)
        .onErrorResume(ZReportErrorHandler(this, user))
}
