/*
 * Enumerates device types, each with a lowercase string code.
 */
package ru.lanterix.terminal.client.api.realPos

enum class RealPosDeviceType(val value: String) {
    TTK("ttk"),
    INPAS("inpas"),
    EFTPOS("eftpos");

    companion object {
        private val map = values().associateBy(RealPosDeviceType::value)

        /**
         * Exact-match lookup, so unknown or differently cased codes such as "TTK" return null.
         */
        fun fromValue(value: String) = map[value]
    }
}
