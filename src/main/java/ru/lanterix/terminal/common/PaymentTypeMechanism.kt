package ru.lanterix.terminal.common

enum class PaymentTypeMechanism {
    CASH, POS,
    BONUS, ONLINE, PREPAID, CREDIT;

    companion object {

        // Lookup by enum name, with "BONUSES" accepted as an alias for BONUS
        private val valueMap: Map<String, PaymentTypeMechanism> = buildMap {
            val ms = PaymentTypeMechanism.entries.toTypedArray()
            for (m in ms) {
                put(m.name, m)
            }
            put("BONUSES", BONUS)
        }

        /**
         * Returns null for unknown names; lookup is case-sensitive, so "cash" does not match CASH.
         */
        fun getEnum(str: String): PaymentTypeMechanism? {
            return valueMap[str]
        }
    }
}
