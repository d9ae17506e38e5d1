/*
 * Request body carrying the reason for cancelling a preorder.
 */
package ru.lanterix.terminal.orders

class PreorderCancelRequest(val cancellationReason: String)
