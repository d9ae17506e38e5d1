/*
 * Repository for online interface documents. Its two extra queries call the DAO inside
 * coroutine-backed Monos on the IO dispatcher.
 */
package lanterix.webterminal.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OnlineInterfaceDocument
import ru.lanterix.terminal.client.database.OnlineInterfaceDocumentRepository

class OnlineInterfaceDocumentRepositoryImpl :
    AbstractDocumentRepository<OnlineInterfaceDocument, Int>(), OnlineInterfaceDocumentRepository {
    override fun createDao(db: AppDatabase) = db.onlineInterfaceDocumentDao()
    /**
     * The block runs on subscription. A null from the DAO completes the Mono empty instead of
     * emitting a value.
     */
    override fun findFirstByOrderById(): Mono<OnlineInterfaceDocument> = mono(Dispatchers.IO) {
        (dao as OnlineInterfaceDocumentDao).findFirstByOrderById()
    }

    override fun existsById(id: Int): Mono<Boolean> = mono(Dispatchers.IO) {
        (dao as OnlineInterfaceDocumentDao).existsById(id)
    }
}
