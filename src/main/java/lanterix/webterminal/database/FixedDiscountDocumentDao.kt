/*
 * Declares data access for fixed discount documents keyed by integer id, plus a lookup by id that
 * also requires the value to exceed a threshold and the row to be not deleted.
 */
package lanterix.webterminal.database

import java.math.BigDecimal
import ru.lanterix.terminal.client.database.FixedDiscountDocument

interface FixedDiscountDocumentDao : AbstractDocumentDao<FixedDiscountDocument, Int> {

    override fun findAll(): List<FixedDiscountDocument>

    override fun findById(id: Int): FixedDiscountDocument?

    fun findByIdAndValueGreaterThanAndDeletedIsFalse(id: Int, value: BigDecimal): FixedDiscountDocument
}
