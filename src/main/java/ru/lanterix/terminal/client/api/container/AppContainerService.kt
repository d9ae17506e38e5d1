/*
 * Sends the container as a suspending call, handing the caller a StateFlow of Float progress
 * through a callback.
 */
package ru.lanterix.terminal.client.api.container

import kotlinx.coroutines.flow.StateFlow

interface AppContainerService {
    suspend fun sendContainer(progressState: (StateFlow<Float>) -> Unit)
}
