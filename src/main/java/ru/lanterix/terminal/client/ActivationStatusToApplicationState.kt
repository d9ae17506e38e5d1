/*
 * Copies activation status and currency from the stored settings into the shared application
 * state, clears the session error flag, and returns that same mutated state object.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument

internal class ActivationStatusToApplicationState(
    private val service: ReplicationService
) : (ApplicationSettingsDocument) -> ApplicationState {
    override fun invoke(settings: ApplicationSettingsDocument) =
        service.applicationState.apply {
            activationStatus = settings.activationStatus
            currencyId = settings.currencyId
            // Fails with a NullPointerException if the stored currency sign is null.
            currencySign = settings.currencySign!!
            sessionError = false
        }
}
