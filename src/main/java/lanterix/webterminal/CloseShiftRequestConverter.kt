/*
 * Specialises JsonConverter for CloseShiftRequest and passes its runtime Java class to the base.
 */
package lanterix.webterminal

import ru.lanterix.terminal.orders.CloseShiftRequest

class CloseShiftRequestConverter: JsonConverter<CloseShiftRequest>(CloseShiftRequest::class.java)
