/*
 * Logs the saved menu element count at warn level and returns nothing.
 */
package ru.lanterix.terminal.client

internal class SyncMenuWarnLambda(private val service: ReplicationService) : Function1<Int, Unit> {
    override fun invoke(integer: Int) {
        service.log.warn("check Сохранено элементов меню: $integer")
    }
}
