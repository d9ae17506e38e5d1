package ru.lanterix.terminal.client.ktor

import io.ktor.client.HttpClient
import io.ktor.client.call.save
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.util.AttributeKey

/**
* SAVED CALL
* Плагин для сохранения ответа от запросов в reusable виде с последующим логированием.
* Сохраняет входящий HttpResponse body в ByteArray и прикрепляет обратно
* к response object. Уже сохранённый ответ повторно не обрабатывается.
*/
internal class SavedCallWithLogging {
    companion object : HttpClientPlugin<Unit, SavedCallWithLogging> {
        private val saveAttributeKey = AttributeKey<Unit>("BodySaved")
        override val key = AttributeKey<SavedCallWithLogging>("SavedCall")

        override fun prepare(block: Unit.() -> Unit): SavedCallWithLogging = SavedCallWithLogging()

        override fun install(plugin: SavedCallWithLogging, scope: HttpClient) {
            scope.plugin(HttpSend).intercept { context ->
                val call = execute(context)
                // Calls already carrying the marker were saved and logged earlier, so they pass
                // through unchanged.
                if (call.attributes.contains(saveAttributeKey)) return@intercept call

                // save() buffers the whole body in memory so logging can read it and the caller
                // can still read it afterwards.
                val result = call.save()
                // The marker goes on the saved call, which is the one returned.
                result.attributes.put(saveAttributeKey, Unit)
                result.logging()

                result
            }
        }
    }
}
