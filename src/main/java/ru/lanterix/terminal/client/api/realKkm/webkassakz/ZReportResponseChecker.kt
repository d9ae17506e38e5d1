/*
 * A Reactor flatMap step that hands the decoded Z-report response to driver.checkErrors and
 * returns its Mono. An error signalled there skips ZReportToResult and goes to the onErrorResume
 * handler.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.xzReport.XZReportWebkassaKZ
import ru.lanterix.terminal.client.api.realKkm.webkassakz.response.WebkassaKZRootResponse

internal class ZReportResponseChecker(
    private val driver: WebkassaKZKkmDriver
) : (WebkassaKZRootResponse<XZReportWebkassaKZ>) -> Mono<out XZReportWebkassaKZ> {
    override fun invoke(response: WebkassaKZRootResponse<XZReportWebkassaKZ>): Mono<out XZReportWebkassaKZ> {
        return driver.checkErrors(response)
    }
}
