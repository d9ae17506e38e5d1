/*
 * Lists the kinds of payment operation and lets a caller look one up by its exact constant name.
 */
package ru.lanterix.terminal.common

enum class PaymentOperationType {
    WRITEOFF,
    FISCAL, // Фискальная операция
    NONFISCAL; // Не фискальная операция

    companion object {
        private val valueMap: Map<String, PaymentOperationType>

        /**
         * Case-sensitive. An unknown string such as "fiscal" returns null rather than throwing as
         * valueOf would.
         */
        fun getEnum(str: String): PaymentOperationType? {
            return valueMap[str]
        }

        init {
            valueMap = PaymentOperationType.values().map({ it.name to it }).toMap()
        }
    }
}
