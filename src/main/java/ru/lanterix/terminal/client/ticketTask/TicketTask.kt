/*
 * Declares the read-only properties a ticket task exposes: dates, device ids, status, sequence,
 * userRefId and doublicating.
 */
package ru.lanterix.terminal.client.ticketTask

import kotlinx.datetime.LocalDateTime

interface TicketTask {
	val createDate: LocalDateTime
	val updateDate: LocalDateTime?
	val deviceId    : String
	val status      : String
	val backupDeviceId: String?
	val sequence: Int
	val userRefId: String
	val doublicating: Boolean
}
