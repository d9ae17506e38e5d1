/*
 * Names the two account kinds and parses them from strings.
 */
package ru.lanterix.terminal.crmCustomer

enum class CustomerAccountType {
    CURRENCY, OFFER;

    companion object {
        private val strToEnum = CustomerAccountType.values().associateBy {it.name}

        /**
         * The lookup matches exact names only, so any unknown string such as "offer" yields
         * CURRENCY.
         */
        fun fromString(str: String) : CustomerAccountType = strToEnum[str] ?: CURRENCY
    }

}
