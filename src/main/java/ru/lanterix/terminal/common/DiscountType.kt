/*
 * The two values a DiscountItem's type field can take.
 */
package ru.lanterix.terminal.common

enum class DiscountType {
    ABSOLUTE,
    PERCENT
}
