/*
 * Specializes JsonConverter for TicketDeviceDescription by handing it that class.
 */
package lanterix.webterminal

import ru.lanterix.terminal.common.TicketDeviceDescription

class TicketDeviceDescriptionConverter: JsonConverter<TicketDeviceDescription>(TicketDeviceDescription::class.java)
