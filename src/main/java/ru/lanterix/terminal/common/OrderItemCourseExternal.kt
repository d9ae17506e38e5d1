/*
 * Mirrors the course values with lowercase names, converts each back to the internal enum and
 * parses strings leniently.
 */
package ru.lanterix.terminal.common

enum class OrderItemCourseExternal {
    notSpecified,
    first,
    second,
    third,
    fourth;

    fun toOrderItemCourse(): OrderItemCourse {
        return when (this) {
            notSpecified -> OrderItemCourse.NOT_SPECIFIED
            first -> OrderItemCourse.FIRST
            second -> OrderItemCourse.SECOND
            third -> OrderItemCourse.THIRD
            fourth -> OrderItemCourse.FOURTH
        }
    }

    companion object {
        fun valueFrom(str: String): OrderItemCourseExternal {
            // Matching is exact and case sensitive, so "first" gives first, while "FIRST" or any
            // unknown name falls back to notSpecified instead of throwing as valueOf would.
            return values().firstOrNull { it.name == str } ?: notSpecified
        }
    }
}
