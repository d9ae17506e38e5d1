package lanterix.webterminal

import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Composition root: builds each service and controller once, with its dependencies and the Android
 * implementations, in place of Spring.
 */
object ServiceLocator {

    private val objectMapper: ObjectMapper by lazy { JsonObjectMapper().mapper() }

    fun objectMapper(): ObjectMapper = objectMapper
}
