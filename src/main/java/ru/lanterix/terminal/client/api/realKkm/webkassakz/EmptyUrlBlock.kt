/*
 * Provides a no-op URLBuilder callback for places that require a URL block.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.http.URLBuilder

object EmptyUrlBlock : Function1<URLBuilder, Unit> {
    override fun invoke(builder: URLBuilder) {
        // leaves the URL unchanged
    }
}
