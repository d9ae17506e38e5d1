/*
 * Gives currency documents a repository whose queries all come from the shared abstract repository
 * base.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import ru.lanterix.terminal.client.database.CurrencyDocument
import ru.lanterix.terminal.client.database.CurrencyDocumentRepository

class CurrencyDocumentRepositoryImpl : AbstractDocumentRepository<CurrencyDocument, Int>(), CurrencyDocumentRepository {

    /**
     * Picks the currency DAO from the app database.
     */
    override fun createDao(db: AppDatabase): CurrencyDocumentDao = db.currencyDocumentDao()
}
