/*
 * Reads JSON text into a List<CommentItemDocument> and writes it back with the inherited
 * objectMapper. The anonymous TypeReference keeps the element type, which erasure would otherwise
 * lose.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.type.TypeReference
import ru.lanterix.terminal.client.database.CommentItemDocument

class CommentItemDocumentListConverter : JacksonConverter() {
    fun to(value: String): List<CommentItemDocument> = objectMapper.readValue(value, object : TypeReference<List<CommentItemDocument>>() {})

    fun from(value: List<CommentItemDocument>): String = objectMapper.writeValueAsString(value)
}
