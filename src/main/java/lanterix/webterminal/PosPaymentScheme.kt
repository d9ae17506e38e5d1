package lanterix.webterminal

import ru.lanterix.terminal.client.database.PosPaymentDocument

/**
 * Type converter for POS payment documents stored as JSON text.
 */
class PosPaymentScheme: JsonConverter<PosPaymentDocument>(PosPaymentDocument::class.java)
