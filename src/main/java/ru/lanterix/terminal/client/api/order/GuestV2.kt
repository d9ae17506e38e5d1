package ru.lanterix.terminal.client.api.order

/**
 * A guest of the order in payment confirmation.
 */
class GuestV2
