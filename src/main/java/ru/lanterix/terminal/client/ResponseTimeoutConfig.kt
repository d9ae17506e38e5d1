/*
 * Limits each whole request it configures to 10,000 ms, which is ten seconds, through the
 * HttpTimeout plugin.
 */
package ru.lanterix.terminal.client

import io.ktor.client.plugins.HttpTimeout

internal object ResponseTimeoutConfig : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(configuration: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        configuration.requestTimeoutMillis = 10_000
    }
}
