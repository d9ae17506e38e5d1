/*
 * Caps each whole request at 60000 ms, which is 60 seconds.
 */
package ru.lanterix.terminal.client

import io.ktor.client.plugins.HttpTimeout

object RequestTimeoutConfig : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override operator fun invoke(config: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        config.requestTimeoutMillis = 60000L
    }
}
