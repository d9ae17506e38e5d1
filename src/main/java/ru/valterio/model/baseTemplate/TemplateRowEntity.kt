/*
 * Describes one serializable template row as a type tag with optional text, condition, variable,
 * surrounding text lists and media parts, and refuses to build a guard row that has no condition.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.TemplateRowType
import ru.valterio.util.getLogger

@Serializable
data class TemplateRowEntity(
    val text:TemplateRowTextEntity? =null,
    val type: TemplateRowType=TemplateRowType.text,
    val condition:TemplateRowConditionEntity?=null,
    var variable:String?=null,
    val beforeTextArray:List<TemplateRowTextEntity>?=null,
    val afterTextArray:List<TemplateRowTextEntity>?=null,
    val emptyTextArray:List<TemplateRowTextEntity>?=null,
    val qrCode:TemplateRowQRCodeEntity?=null,
    val sound:TemplateRowSoundEntity?=null,
    val image:TemplateRowImageEntity?=null,
){
    init {
        // Runs on every construction, deserialization included, so no guard row can exist without
        // its condition; other types accept a null condition.
        if(type==TemplateRowType.guard && condition==null){
            getLogger().error("in $this condition must be not null for type: guard")
            throw IllegalArgumentException(Unit.toString())
        }
    }

}
