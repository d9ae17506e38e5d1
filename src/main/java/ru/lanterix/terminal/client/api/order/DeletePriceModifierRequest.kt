/*
 * Request naming, by index, the guest whose price modifier is deleted.
 */
package ru.lanterix.terminal.client.api.order

class DeletePriceModifierRequest(val guestIdx: Int)
