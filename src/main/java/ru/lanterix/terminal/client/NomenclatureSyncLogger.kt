/*
 * Logs the count of synced nomenclature items at warn level; a null count prints as null.
 */
package ru.lanterix.terminal.client

private class NomenclatureSyncLogger(
  private val service: ReplicationService,
): (Int?) -> Unit {
  override fun invoke(integer: Int?) {
    service.log.warn("Синхронизировано элементов номенклатуры: $integer")
  }
}
