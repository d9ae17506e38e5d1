/*
 * On any error, starts a deleteAll on the soldout list repository and subscribes without waiting
 * for it.
 */
package ru.lanterix.terminal.client

internal class ResetSoldoutListOnError(private val appState: ApplicationState) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        appState.soldoutListDocumentRepository.deleteAll().thenReturn(true).subscribe()
    }
}
