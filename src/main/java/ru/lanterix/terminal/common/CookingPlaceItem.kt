/*
 * Holds a cooking place, its optional KDS id, print setting and deleted flag.
 */
package ru.lanterix.terminal.common

data class CookingPlaceItem(
    val id: Int,
    val name: String,
    val organizationId: Int?,
    var kdsId: String? = null,
    var printSetting: KdsSettings = KdsSettings.NOT_USE,
    var deleted: Boolean = false
)
