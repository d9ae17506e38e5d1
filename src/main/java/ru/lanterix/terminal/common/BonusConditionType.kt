/*
 * Two write-off condition types; the special-set multiplicity treats them identically.
 */
package ru.lanterix.terminal.common

enum class BonusConditionType {
    FULL_WRITEOFF, SIMPLE_WRITEOFF
}
