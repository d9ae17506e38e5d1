/*
 * Lists the kinds of payment customer and lets a caller look one up by its exact constant name.
 */
package ru.lanterix.terminal.common

enum class PaymentCustomerType {
    GUEST,
    PARTNER,
    EMPLOYEE, // сотрудники
    ORGANIZATION; // организация

    companion object {
        private val valueMap: Map<String, PaymentCustomerType>

        /**
         * Case-sensitive. An unknown string returns null rather than throwing as valueOf would.
         */
        fun getEnum(str: String): PaymentCustomerType? {
            return valueMap[str]
        }

        init {
            valueMap = PaymentCustomerType.values().map({ it.name to it }).toMap()
        }
    }
}
