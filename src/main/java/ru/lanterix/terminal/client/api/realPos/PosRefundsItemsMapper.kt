/*
 * Wraps a collected refund list under the "items" key of the response map.
 */
package ru.lanterix.terminal.client.api.realPos

internal object PosRefundsItemsMapper : (List<PosRefund>) -> Map<String, List<PosRefund>> {
    override fun invoke(list: List<PosRefund>): Map<String, List<PosRefund>> = mapOf("items" to list)
}
