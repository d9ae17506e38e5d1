/*
 * Serializable course grouping: a list of kitchen order item metadata documents plus a nullable
 * course title.
 */
package ru.valterio.model.meta.kitchenMeta.kitchenCourseMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.kitchenMeta.kitchenOrderItemMeta.KitchenOrderItemMetaDocument

@Serializable
data class KitchenCourseMetaDocument(
    val orderItems : List<KitchenOrderItemMetaDocument>,
    val courseTitle : String?
)
