/*
 * Pairs a contact type string with its value and an optional id.
 */
package ru.lanterix.terminal.crmCustomer

data class CrmCustomerContactMethod(val type: String,
                                    val value: String,
                                    val id: Int?) {

    /**
     * Known strings for type; matching is by exact text.
     */
    object Types {
        const val EMAIL = "eMail"
        const val PHONE_NUMBER = "phoneNumber"
    }
}
