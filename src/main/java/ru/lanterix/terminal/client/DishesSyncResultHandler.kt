package ru.lanterix.terminal.client

// Logs how many dishes and dish groups were saved, as the modifiers sync does for its own.
internal class DishesSyncResultHandler(
    private val service: ReplicationService
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        service.log.warn("Синхронизировано блюд: $count")
    }
}
