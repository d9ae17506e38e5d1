/*
 * Maps a checked Z-report to a success result. The report's fields are ignored, so every value
 * reaching this step yields KkmDriverReportResult(true).
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReportResult
import ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.xzReport.XZReportWebkassaKZ

internal object ZReportToResult : (XZReportWebkassaKZ) -> KkmDriverReportResult {
    override fun invoke(kz: XZReportWebkassaKZ): KkmDriverReportResult {
        return KkmDriverReportResult(true)
    }
}
