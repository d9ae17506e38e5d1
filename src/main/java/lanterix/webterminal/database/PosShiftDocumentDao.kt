/*
 * Declares synchronous shift queries, including the latest shift for a device by creation time,
 * which is null when none exists.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.PosShiftDocument

interface PosShiftDocumentDao : AbstractDocumentDao<PosShiftDocument, String> {
    override fun findAll(): List<PosShiftDocument>
    override fun findById(id: String): PosShiftDocument?
    fun findFirstByDeviceIdOrderByCreateTimeDesc(deviceId: String): PosShiftDocument?
}
