/*
 * Asks the Webkassa KZ API for an X-report on the driver's cash box and turns the reply into a
 * KkmDriverReportResult. invoke posts on the driver's default dispatcher and wraps the decoded
 * reply in a Mono. driver.checkErrors then unwraps or rejects it, and the shift number, shift
 * start and cash sum are mapped. Errors inside the chain go to driver.checkException along with a
 * new xReport call.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.path
import kotlinx.coroutines.withContext
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReportResult
import ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.xzReport.XZReportWebkassaKZ
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.UniqueCashboxWebkassaKZRequest
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.WebkassaKZRootRequest
import ru.lanterix.terminal.client.api.realKkm.webkassakz.response.WebkassaKZRootResponse

internal class XReportOnDispatcher(
    private val driver: WebkassaKZKkmDriver,
    private val httpClient: HttpClient,
    private val token: String
){
    /**
     * The post and decoding finish before Mono.just runs, so only the later steps wait for
     * subscription.
     */
    suspend operator fun invoke(): Mono<KkmDriverReportResult> =
        withContext(driver.defaultDispatcher){
            Mono.just(httpClient.post {
                url { path("/api/XReport") }
                setBody(WebkassaKZRootRequest(token, UniqueCashboxWebkassaKZRequest(driver.uniqueNumber)))
            }.body<WebkassaKZRootResponse<XZReportWebkassaKZ>>())
                .flatMap {
                    // checkErrors must emit the report payload, because the next step reads its
                    // shift fields.
                    driver.checkErrors(it)
                }.map { KkmDriverReportResult(true, it.shiftNumber.toInt(), it.startOn, it.sumInCashbox) }.onErrorResume {
                    // on failure the driver decides whether to repeat the X-report
                    driver.checkException(it, driver.xReport())
                }
    }
}
