package lanterix.webterminal

import ru.lanterix.terminal.client.database.KkmDeviceDocument

/**
 * Комфертер чека
 */
class KkmDeviceDocumentConverter: JsonConverter<KkmDeviceDocument>(KkmDeviceDocument::class.java)
