/*
 * Lists four device states, and their ordinals follow the declared order.
 */
package ru.lanterix.terminal.common

enum class DeviceStatus {
    NEW,
    ACTIVE,
    INACTIVE,
    DEACTIVATING
}
