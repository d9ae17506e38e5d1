/*
 * Specializes JsonConverter for WebkassaKZTerminalDevice by handing it that class.
 */
package lanterix.webterminal

import ru.lanterix.terminal.common.device.WebkassaKZTerminalDevice

class WebkassaKZTerminalDeviceConverter: JsonConverter<WebkassaKZTerminalDevice>(WebkassaKZTerminalDevice::class.java)
