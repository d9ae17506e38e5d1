/*
 * Request body carrying the guest indexes for a preorder.
 */
package ru.lanterix.terminal.orders

class PreorderRequest(val guestIdxes: List<Int>)
