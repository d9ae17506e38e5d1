/*
 * Order request data: organizationId is required, while guestCount and tableId may be null.
 */
package ru.lanterix.terminal.orders

class OrderRequest(
        val organizationId : Int,
        val guestCount: Int?,
        val tableId: Int?,
        val onlineOfferId: String? = null
)
