/*
 * Declares the synchronous payment type queries, keyed by Int ids, that
 * PaymentTypeDocumentRepositoryImpl wraps in Mono and Flux.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.PaymentTypeDocument

interface PaymentTypeDocumentDao : AbstractDocumentDao<PaymentTypeDocument, Int> {
    override fun findAll(): List<PaymentTypeDocument>
    fun findAllByDisabledIsFalse(): List<PaymentTypeDocument>
    /**
     * Returns null when no document has this id.
     */
    override fun findById(id: Int): PaymentTypeDocument?
    fun findByRefId(refId: String): PaymentTypeDocument?
}
