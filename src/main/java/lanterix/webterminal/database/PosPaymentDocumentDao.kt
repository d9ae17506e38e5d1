/*
 * Declares the synchronous POS payment queries, including skip/limit paging and a count per shift.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.PosPaymentDocument

interface PosPaymentDocumentDao : AbstractDocumentDao<PosPaymentDocument, String> {
    fun countByPosShiftDocumentId(posShiftDocumentId: String): Int
    override fun findAll(): List<PosPaymentDocument>
    /**
     * Amount is a Double here, and the repository converts it from BigDecimal, so the match uses
     * the converted value.
     */
    fun findByDeviceIdAndAmountAndAuthorizationCodeAndRrn(deviceId: String, amount: Double, authorizationCode: String?, rrn: String?): PosPaymentDocument?
    override fun findById(id: String): PosPaymentDocument?
    fun findByPosShiftDocumentId(posShiftDocumentId: String, skip: Int, limit: Int): List<PosPaymentDocument>
}
