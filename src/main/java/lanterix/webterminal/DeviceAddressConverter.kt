/*
 * Ties the generic JsonConverter to DeviceAddress for JSON round trips.
 */
package lanterix.webterminal

import ru.lanterix.terminal.common.DeviceAddress

class DeviceAddressConverter: JsonConverter<DeviceAddress>(DeviceAddress::class.java)
