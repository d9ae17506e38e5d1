/*
 * Writes the two counts from the online-offer sync as warn-level log lines: first is the
 * non-accepted orders, second the new and accepted ones.
 */
package ru.lanterix.terminal.client

/**
 * Фиксируем результат.
 */
internal class SyncOnlineOffersLogResult(private val service: ReplicationService) : (Pair<Int, Int>) -> Unit {

    override fun invoke(pair: Pair<Int, Int>) {
        service.log.warn(
                "Синхронизировано непринятых онлайн заказов: ${pair.first}"
        )
        service.log.warn(
                "Синхронизировано новых и принятых онлайн заказов: ${pair.second}"
        )
    }
}
