package ru.lanterix.terminal.client.api.container

// Sends the container without tracking progress
suspend fun AppContainerService.sendContainer() {
    // The empty lambda discards the progress flow, but send errors still propagate.
    sendContainer { }
}
