package ru.lanterix.terminal.client.api.realKkm.driver

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReportResult
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser

/**
 * A register's X report and Z report (the Z report closes its shift).
 */
interface ReportKkmDriver {
    fun xReport(): Mono<KkmDriverReportResult>

    fun zReport(user: KkmDriverUser): Mono<KkmDriverReportResult>
}
