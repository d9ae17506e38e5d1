package ru.lanterix.terminal.client.database

/**
 * The item followed by its modifiers: every line of the item that carries a kitchen status.
 */
fun orderElements(item: OrderItemDocument): List<OrderDocumentItemProductElement> = listOf(item) + item.itemModifiers
