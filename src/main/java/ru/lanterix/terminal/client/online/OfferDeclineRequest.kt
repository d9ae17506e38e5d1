/*
 * Data holder pairing a required guid string with a comment that may be null.
 */
package ru.lanterix.terminal.client.online

data class OfferDeclineRequest(
	val guid: String,
	val comment: String?
)
