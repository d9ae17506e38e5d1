/*
 * Pairs a numeric cancelling reason id with a free-text comment, both required.
 */
package ru.lanterix.terminal.common

data class KitchenerCancellingProposition(
    val cancellingReasonId: Int,
    val comment: String
)
