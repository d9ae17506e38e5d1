/*
 * Serializable margin settings that reject a negative padIndex or value at construction, logging
 * an error before throwing.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.logger

@Serializable
data class TemplateExtendedFormatMarginEntity(
    val padIndex : Int? = 0 ,
    val padString : String? = " " ,
    val value :Int? = 1
){
    init {
        // A null padIndex or value throws NullPointerException at !! before require runs.
        require(padIndex!! >= 0){
            logger.error("in $this padIndex must be non-negative")
        }
        require(value!! >= 0){
            logger.error("in $this value must be non-negative")
        }
    }
}
