/*
 * Request payload for a transaction removal that carries only the guest indexes.
 */
package ru.lanterix.terminal.orders

class TransactionRemoveRequest(
        val guestIdxes: List<Int>
)
