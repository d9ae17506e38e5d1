/*
 * Saves tags through the repository, then reads them back from the running REST server.
 */
package lanterix.webterminal

import java.net.URL
import lanterix.webterminal.database.TagDocumentRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.lanterix.terminal.client.database.TagDocument

/** B3: a reference-data route answers from the rows saved in the database, deleted ones left out. */
@RunWith(RobolectricTestRunner::class)
class DictionaryRoutesTest {

    @Test
    fun `tags route answers the saved tags without the deleted ones`() {
        // The deleted tag is saved as well, so the route's answer has to leave it out.
        listOf(TagDocument(1, "Vegan"), TagDocument(2, "Old", deleted = true)).forEach { TagDocumentRepositoryImpl().save(it).block() }
        val server = WTRestServer().apply { start() }
        try {
            // The route wraps the tags in an items array.
            val items = ServiceLocator.objectMapper().readTree(URL("http://localhost:8181/v1/tags").readText())["items"]
            assertEquals(listOf("Vegan"), items.map { it["title"].asText() })
        } finally {
            // The server is stopped in finally, so a failed check still frees port 8181.
            server.stop()
        }
    }
}
