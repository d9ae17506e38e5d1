/*
 * Registers Ktor routes that serve the web log viewer's page, stylesheet and script. The plain
 * variant delegates to commonStaticWebLogResources; the low-SDK variant reads each asset from the
 * application class loader on every request and sends it as UTF-8 text.
 */
package ru.lanterix.weblogserver

import io.ktor.http.ContentType
import io.ktor.http.withCharset
import io.ktor.server.application.call
import io.ktor.server.response.respondText
import io.ktor.server.routing.Routing
import io.ktor.server.routing.get

fun Routing.staticWebLogResources() {
    commonStaticWebLogResources()
}

fun Routing.staticWebLogResourcesLowSdk() {
    val classLoader = application.environment.classLoader

    get(Regex("""/(index\.html)?$""")) {
        call.respondText(
            classLoader
                .getResource("assets/index.html")!!
                .readText()
                .replace("%%WEBSOCKET_URL%%", "livelog"),
            ContentType.Text.Html.withCharset(Charsets.UTF_8)
        )
    }

    get("/socket.html") {
        call.respondText(
            classLoader.getResource("assets/socket.html")!!.readText(),
            ContentType.Text.Html.withCharset(Charsets.UTF_8)
        )
    }

    get("/styles.css") {
        call.respondText(
            classLoader.getResource("assets/styles.css")!!.readText(),
            ContentType.Text.CSS.withCharset(Charsets.UTF_8)
        )
    }

    get("/jquery-3.2.1.min.js") {
        call.respondText(
            classLoader.getResource("assets/jquery-3.2.1.min.js")!!.readText(),
            ContentType.Text.JavaScript.withCharset(Charsets.UTF_8)
        )
    }
}
