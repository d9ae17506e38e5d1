package ru.valterio.util

import kotlinx.serialization.Serializable

/**
 * How the results of a row condition's args are combined.
 */
@Serializable
enum class ConditionType {
    and,
    or,
    nand,
    nor,
    xor,
    xnor
}
