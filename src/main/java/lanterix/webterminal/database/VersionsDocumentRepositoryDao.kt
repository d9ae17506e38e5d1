/*
 * Room DAO for version documents with integer keys that adds no queries of its own.
 */
package lanterix.webterminal.database

import androidx.room.Dao
import ru.lanterix.terminal.client.database.VersionDocument

@Dao
interface VersionsDocumentRepositoryDao : AbstractDocumentDao<VersionDocument, Int>
