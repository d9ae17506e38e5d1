package ru.lanterix.terminal.client.api.order

/**
 * An amount in payment confirmation (the outstanding sum of the order).
 */
class QrDecimal
