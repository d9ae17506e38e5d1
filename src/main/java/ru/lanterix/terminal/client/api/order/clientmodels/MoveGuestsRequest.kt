/*
 * Pairs a list of guest indexes with a nullable destination table id.
 */
package ru.lanterix.terminal.client.api.order.clientmodels

class MoveGuestsRequest(
    val guestIdxes: List<Int>,
    val newTableId: Int?
)
