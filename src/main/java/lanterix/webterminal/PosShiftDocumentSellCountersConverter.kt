/*
 * Binds the generic JsonConverter to PosShiftDocumentSellCounters; JsonConverter does the
 * conversion.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.database.PosShiftDocumentSellCounters

class PosShiftDocumentSellCountersConverter : JsonConverter<PosShiftDocumentSellCounters>(PosShiftDocumentSellCounters::class.java)
