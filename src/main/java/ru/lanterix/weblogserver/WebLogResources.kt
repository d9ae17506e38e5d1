/*
 * Serves the web log page's files from the assets resource package at the site root. It rewrites
 * index.html so that its WebSocket placeholder points at the live log path.
 */
package ru.lanterix.weblogserver

import io.ktor.http.ContentType
import io.ktor.http.defaultForFilePath
import io.ktor.server.http.content.staticResources
import io.ktor.server.response.respondText
import io.ktor.server.routing.Routing
import kotlin.io.readBytes

internal const val liveLogPath = "livelog"

internal fun Routing.commonStaticWebLogResources() {
    staticResources(
        remotePath = "/",
        basePackage = "assets"
    ) {
        modify { url, call ->
            if (!url.path.endsWith("index.html")) {
                // Other files are left to the default static response.
                return@modify
            }
            val fileContent = url.readBytes()

            // The placeholder becomes the relative path livelog, and the rewritten page is sent as
            // text with the content type taken from its path.
            val content = fileContent.toString(Charsets.UTF_8).replace("%%WEBSOCKET_URL%%", liveLogPath)

            call.respondText(
                text = content,
                contentType = ContentType.defaultForFilePath(url.path)
            )

        }
    }
}
