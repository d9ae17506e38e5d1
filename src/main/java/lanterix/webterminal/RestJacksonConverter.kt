package lanterix.webterminal

import reactor.core.publisher.Mono
import ru.mirivex.restserver.server.converter.BaseConverter

/**
 * Request bodies and results as JSON; text and bytes are passed as they are, a Mono is awaited.
 */
class RestJacksonConverter : BaseConverter() {

    private val objectMapper = ServiceLocator.objectMapper()

    override fun writeValue(body: ByteArray, bodyClass: Class<*>): Any = objectMapper.readValue(body, bodyClass)

    override fun writeValueAsBytes(result: Any?, produces: String?): ByteArray {
        val value = if (result is Mono<*>) result.block() else result
        return when {
            value is ByteArray -> value
            value is String && produces?.startsWith("text/") == true -> value.toByteArray()
            else -> objectMapper.writeValueAsBytes(value)
        }
    }
}
