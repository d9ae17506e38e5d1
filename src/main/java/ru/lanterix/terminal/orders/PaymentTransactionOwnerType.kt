/*
 * Lists two payment transaction owners and looks one up by its exact constant name.
 */
package ru.lanterix.terminal.orders

enum class PaymentTransactionOwnerType {
    BACK,
    TERMINAL;

    companion object {
        private val valueMap: Map<String, PaymentTransactionOwnerType> = PaymentTransactionOwnerType.values().associateBy(PaymentTransactionOwnerType::name)

        /**
         * Unknown or differently cased names give null.
         */
        fun getEnum(str: String): PaymentTransactionOwnerType? = valueMap[str]
    }
}
