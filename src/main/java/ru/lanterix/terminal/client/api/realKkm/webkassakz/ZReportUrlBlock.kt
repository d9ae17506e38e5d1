/*
 * Sets the request path to /api/ZReport, and the second URLBuilder argument is ignored.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.http.URLBuilder
import io.ktor.http.path

internal object ZReportUrlBlock : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(receiver: URLBuilder, it: URLBuilder) {
        receiver.path("/api/ZReport")
    }
}
