/*
 * Describes a ticket device by manufacturer and model, plus mutable print settings.
 */
package ru.lanterix.terminal.common

data class TicketDeviceDescription(
    override val manufacturer: String? = null,
    override val model: String? = null,
) : TicketDeviceID {
    /**
     * These are class-body vars, so data-class equals, hashCode and copy ignore them.
     */
    var receiptLineLength: Int? = null
    var defaultPort: Int? = null
    var codePage: Int? = null
    var charset: String? = null

    companion object {
        /**
         * Copies the ID fields into a new instance, then runs body on it.
         */
        fun from(
            ticketDeviceID: TicketDeviceID,
            body: TicketDeviceDescription.() -> TicketDeviceDescription = {this}
        ): TicketDeviceDescription =
            TicketDeviceDescription(ticketDeviceID.manufacturer, ticketDeviceID.model).body()
    }

}
