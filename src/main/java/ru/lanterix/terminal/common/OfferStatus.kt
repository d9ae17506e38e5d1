/*
 * Maps offer statuses to lowercase strings in both directions for Jackson.
 */
package ru.lanterix.terminal.common

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class OfferStatus (var value: String)  {
    CREATED("created"),
    CANCELED ("canceled"),
    DONE("done"),
    NEW("new"),
    CLOSED ("closed");

    /**
     * Each constant is serialised as its value string, so CANCELED is written as "canceled".
     */
    @JsonValue
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Matching ignores case, so "Done" yields DONE. Null input gives null, and any unknown
         * text throws.
         */
        @JsonCreator
        fun getEnum(value: String?): OfferStatus? {
            if(value == null) return null
            for(v in values()){
                if(value.equals(v.value, ignoreCase = true)){
                    return v
                }
            }
            throw IllegalArgumentException()
        }
    }

}
