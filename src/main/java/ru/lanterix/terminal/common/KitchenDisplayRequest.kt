/*
 * Carries a display's manufacturer, model, OS and app versions, screen width and height, and
 * target kitchenId, with no optional fields.
 */
package ru.lanterix.terminal.common

data class KitchenDisplayRequest (
    val manufacturer: String,
    val osVersion: String,
    val height: Int,
    val appVersion: String,
    val kitchenId: String, // id кухни  (required)
    val model: String,
    val width: Int
)
