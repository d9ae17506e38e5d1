/*
 * Wraps a collected payment list under the "items" key of the response map.
 */
package ru.lanterix.terminal.client.api.realPos

internal object PosPaymentsItemsMapper : (List<PosPayment>) -> Map<String, List<PosPayment>> {
    override fun invoke(list: List<PosPayment>): Map<String, List<PosPayment>> = mapOf("items" to list)
}
