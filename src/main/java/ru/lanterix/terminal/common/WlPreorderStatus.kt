/*
 * Enumerates the six preorder states; declaration order fixes each constant's ordinal.
 */
package ru.lanterix.terminal.common

/**
 * Статусы предзаказов.
 */
enum class WlPreorderStatus {
    NEW,
    ACCEPTED,
    PRODUCTION,
    COMPLETED,
    DONE,
    CANCELLED
}
