/*
 * Pairs a cooking place id with its comment for the kitchen.
 */
package ru.lanterix.terminal.orders

class PrepareOrderItemsCookingPlaceToKitchen(val cookingPlaceId: Int, val comment: String)
