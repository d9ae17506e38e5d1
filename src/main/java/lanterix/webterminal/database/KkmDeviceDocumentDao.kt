/*
 * Declares the KKM device DAO, typing its inherited list and lookup methods to KkmDeviceDocument.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.KkmDeviceDocument

interface KkmDeviceDocumentDao : AbstractDocumentDao<KkmDeviceDocument, String> {
    override fun findAll(): List<KkmDeviceDocument>
    override fun findById(id: String): KkmDeviceDocument
}
