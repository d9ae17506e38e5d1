/*
 * An offer condition: its type chooses which product field is matched against id, and quantity
 * divides the summed item count.
 */
package ru.lanterix.terminal.common

import java.math.BigDecimal

data class Condition(val type: ConditionType, val id: Int, val quantity: BigDecimal)
