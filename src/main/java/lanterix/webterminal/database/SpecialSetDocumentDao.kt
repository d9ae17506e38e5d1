/*
 * Declares the DAO for special set documents keyed by Int. It adds lookups by one special offer
 * account type id or by a list of them, and save delegates to the inherited default.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.SpecialSetDocument

interface SpecialSetDocumentDao: AbstractDocumentDao<SpecialSetDocument, Int> {
  override fun save(value: SpecialSetDocument): SpecialSetDocument {
    return super.save(value)
  }

  override fun findAll(): List<SpecialSetDocument>

  override fun findById(id: Int): SpecialSetDocument

  fun findByNullableSpecialOfferAccountTypeId(specialOfferAccountTypeId: Int): SpecialSetDocument

  fun findAllByNullableSpecialOfferAccountTypeIdIn(
    specialOfferAccountTypeIds: List<Int>
  ): List<SpecialSetDocument>
}
