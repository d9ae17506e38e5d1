package ru.valterio.model.meta.customerContactMeta

/**
 * Every field is a non-null String, so implementations must supply a value for each.
 */
interface CustomerContactMeta {
    val customerFirstName: String
    val customerMiddleName: String
    val customerLastName: String
    val customerComment: String
    val customerContactMethodType: String
    val customerContactMethod: String
}
