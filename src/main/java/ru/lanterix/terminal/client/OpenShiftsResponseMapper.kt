/*
 * Updates the captured local shift documents with backoffice ids and numbers from a response,
 * returning one updated document per response item in response order.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.common.OpenShiftsResponse

class OpenShiftsResponseMapper(private val shifts: List<ShiftDocument>):(OpenShiftsResponse) -> List<ShiftDocument> {
    override operator fun invoke(response: OpenShiftsResponse): List<ShiftDocument> {
        return response.items.map { item ->
            val document = shifts.find { it.id == item.documentShiftId }!!
            document.shiftId = item.backofficeShiftId
            document.shiftNumber = item.shiftNumber
            document.sellCounters?.shiftNumber = item.shiftNumber
            document
        }
    }
}
