/*
 * On any error, starts a deleteAll on the special set repository and subscribes without waiting
 * for it.
 */
package ru.lanterix.terminal.client

internal class ResetSpecialSetOnError(private val appState: ApplicationState) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        appState.specialSetDocumentRepository.deleteAll().thenReturn(true).subscribe()
    }
}
