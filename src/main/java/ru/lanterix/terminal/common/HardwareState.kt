/*
 * Six hardware states; this enum defines no transitions between them.
 */
package ru.lanterix.terminal.common

enum class HardwareState {
    NEW,

    INACTIVE,

    ACTIVATING,

    ACTIVE,

    DEACTIVATING,

    DELETED
}
