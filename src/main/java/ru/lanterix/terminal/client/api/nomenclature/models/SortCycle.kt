/*
 * Defines a two-valued enum, MOTHER or DAUGHTER, with no other members.
 */
package ru.lanterix.terminal.client.api.nomenclature.models

enum class SortCycle {
    MOTHER, DAUGHTER
}
