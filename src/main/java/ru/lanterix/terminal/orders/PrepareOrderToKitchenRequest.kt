/*
 * Request wrapping an optional selection of order items for the kitchen.
 */
package ru.lanterix.terminal.orders

class PrepareOrderToKitchenRequest(val selectedOrderItems: PrepareOrderItemsToKitchen?)
