/*
 * The two kinds of discount; DiscountItem defaults to TERMINAL_OPERATOR_APPLICABLE.
 */
package ru.lanterix.terminal.common

enum class DiscountKind {
    CRM_CUSTOMER_GROUP_DISCOUNT,
    TERMINAL_OPERATOR_APPLICABLE
}
