/*
 * Specializes JsonConverter for TerminalDeviceShift by handing it that class.
 */
package lanterix.webterminal

import ru.lanterix.terminal.common.TerminalDeviceShift

class TerminalDeviceShiftConverter: JsonConverter<TerminalDeviceShift>(TerminalDeviceShift::class.java)
