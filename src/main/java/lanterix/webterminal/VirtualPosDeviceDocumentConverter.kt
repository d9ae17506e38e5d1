/*
 * Specializes JsonConverter for VirtualPosDeviceDocument by handing it that class.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument

class VirtualPosDeviceDocumentConverter: JsonConverter<VirtualPosDeviceDocument>(VirtualPosDeviceDocument::class.java)
