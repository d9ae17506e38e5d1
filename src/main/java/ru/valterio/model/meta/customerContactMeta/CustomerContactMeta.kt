package ru.valterio.model.meta.customerContactMeta

/**
 * Contact fields of the customer; any of them may be missing.
 */
interface CustomerContactMeta {
    val customerFirstName: String?
    val customerMiddleName: String?
    val customerLastName: String?
    val customerComment: String?
    val customerContactMethodType: String?
    val customerContactMethod: String?
}
