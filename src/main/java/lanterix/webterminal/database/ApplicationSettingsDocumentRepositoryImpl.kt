/*
 * Serves application settings from the main database through the reactive repository interface.
 * Both custom finders read the single record stored under the key "applicationSettings" and pass
 * that record through a non-null assertion. The nested DAO narrows lookups to non-null results.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository

class ApplicationSettingsDocumentRepositoryImpl
    : AbstractDocumentRepository<ApplicationSettingsDocument, String>()
    , ApplicationSettingsDocumentRepository {

    override fun createDao(db: AppDatabase): ApplicationSettingsDocumentDao {
        return db.applicationSettingsDocumentDao()
    }

    override fun findByIdAndCurrentUserIsNull(id: String): Mono<ApplicationSettingsDocument> {
        // The id argument is not used; the fixed key "applicationSettings" is read instead.
        return Mono.just(dao.findById("applicationSettings")!!)
    }

    override fun findByIdAndCurrentUserIsNotNull(id: String): Mono<ApplicationSettingsDocument> {
        // Emits the settings only when currentUser is set; otherwise the Mono completes empty.
        return Mono.just(dao.findById("applicationSettings")!!).filter { it.currentUser != null }
    }

    // Overrides with non-null return types, so callers of this DAO get ApplicationSettingsDocument
    // rather than a nullable value.
    interface ApplicationSettingsDocumentDao : AbstractDocumentDao<ApplicationSettingsDocument, String> {
        override fun findById(id: String): ApplicationSettingsDocument
        override fun findAll(): List<ApplicationSettingsDocument>
    }
    
}
