/*
 * Lists internal order course values and maps each one to its lowercase external counterpart.
 */
package ru.lanterix.terminal.common

enum class OrderItemCourse {
    NOT_SPECIFIED,
    FIRST,
    SECOND,
    THIRD,
    FOURTH;

    /**
     * NOT_SPECIFIED maps to null, not to notSpecified, so callers must handle a missing external
     * course.
     */
    fun toOrderItemCourseExternal(): OrderItemCourseExternal? {
        return when (this) {
            NOT_SPECIFIED -> null
            FIRST -> OrderItemCourseExternal.first
            SECOND -> OrderItemCourseExternal.second
            THIRD -> OrderItemCourseExternal.third
            FOURTH -> OrderItemCourseExternal.fourth
        }
    }
}
