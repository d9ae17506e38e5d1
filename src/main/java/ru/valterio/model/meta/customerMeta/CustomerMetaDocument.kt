/*
 * Holds one customer's name parts, comment, GUID and group name, which may be null, plus non-null
 * but possibly empty lists of address, account and contact-method documents.
 */
package ru.valterio.model.meta.customerMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.accountMeta.AccountMetaDocument
import ru.valterio.model.meta.addressMeta.AddressMetaDocument
import ru.valterio.model.meta.contactMethodMeta.ContactMethodMetaDocument

/**
 * The generated serializer needs serializers for the three nested document types.
 */
@Serializable
data class CustomerMetaDocument(
    val customerFirstName: String?,
    val customerMiddleName: String?,
    val customerLastName: String?,
    val customerComment: String?,
    val customerGuid: String?,
    val customerGroupName: String?,
    val addresses: List<AddressMetaDocument>,
    val accounts: List<AccountMetaDocument>,
    val contactMethods: List<ContactMethodMetaDocument>
)
