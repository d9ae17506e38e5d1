/*
 * Item where nomenclatureId and volume are nullable; price is Double, quantity Int.
 */
package ru.lanterix.terminal.client.dxbx

data class DxBxItem(
    val identity: String,
    val nomenclatureId: String?,
    val nomenclatureCode: String,
    val price: Double,
    val quantity: Int,
    val volume: Int?
)
