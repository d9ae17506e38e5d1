/*
 * Declares the synchronous POS device queries, keyed by String ids, behind
 * PosDeviceDocumentRepositoryImpl. Single lookups return null when nothing matches.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.DeviceStatus

interface PosDeviceDocumentDao : AbstractDocumentDao<PosDeviceDocument, String> {
    override fun findAll(): List<PosDeviceDocument>
    fun findByDeviceId(deviceId: String): PosDeviceDocument?
    fun findByDeviceIdAndStateIn(deviceId: String, states: List<DeviceStatus>): PosDeviceDocument?
    override fun findById(id: String): PosDeviceDocument?
}
