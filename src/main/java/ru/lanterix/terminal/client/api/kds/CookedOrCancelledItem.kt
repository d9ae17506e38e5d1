/*
 * Holds one order item's identifiers plus an optional cooking time, comment and cancel type.
 */
package ru.lanterix.terminal.client.api.kds

data class CookedOrCancelledItem(
        val orderItemGUID:String,
        val cookingPlaceDocId:String,
        val cookingTime:String? = null,
        val comment:String?=null,
        val type:CancelRequestType?=null
)
