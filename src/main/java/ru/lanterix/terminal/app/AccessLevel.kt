/*
 * Access stages ranked by order, from NONE (0) to USER_AUTHENTICATED (3).
 */
package ru.lanterix.terminal.app

enum class AccessLevel(val order: Int) {
    NONE(0),
    ALLOCATED(1),
    ACTIVATED(2),
    USER_AUTHENTICATED(3);
}
