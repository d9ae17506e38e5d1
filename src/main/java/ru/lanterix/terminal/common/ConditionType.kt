/*
 * These values are matched in the combo service: GROUP against product paths, TAG against tag
 * paths, DISH against product id.
 */
package ru.lanterix.terminal.common

enum class ConditionType {
    GROUP,
    TAG,
    DISH,
}
