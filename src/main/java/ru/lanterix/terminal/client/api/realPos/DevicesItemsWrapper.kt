/*
 * Puts the device list under the single key "items"; an empty list is kept as it is.
 */
package ru.lanterix.terminal.client.api.realPos

object DevicesItemsWrapper : (List<RealPosDevice>)->Map<String, List<RealPosDevice>> {

    override fun invoke(documents: List<RealPosDevice>): Map<String, List<RealPosDevice>> =
        mapOf("items" to documents)
}
