/*
 * Sets the session error flag in the shared application state when the error is an
 * UnknownLayerException or a CommonException with the serialization-conflict reason; every other
 * error leaves the state unchanged.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.api.errors.CommonException

internal class ActivationStatusErrorHandler(
    private val service: ReplicationService
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (error is UnknownLayerException) {
            service.applicationState.sessionError = true
        } else if (error is CommonException) {
            if (error.reason == "SpringSessionSerializationConflictException") {
                service.applicationState.sessionError = true
            }
        }
    }
}
