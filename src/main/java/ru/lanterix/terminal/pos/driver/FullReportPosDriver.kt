package ru.lanterix.terminal.pos.driver

import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

/**
 * Драйвер пос-терминала с поддержкой X-отчета с расширенной информацией
 */
interface FullReportPosDriver {

    /**
     * Kept apart from PosDriver, so callers must check that a driver implements it.
     */
    suspend fun xFullReport(statusCallback: (String) -> Unit): PosDriverPrintLines

}
