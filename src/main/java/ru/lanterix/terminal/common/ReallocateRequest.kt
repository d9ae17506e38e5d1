/*
 * Carries a login and password as plain strings for a reallocate request.
 */
package ru.lanterix.terminal.common

class ReallocateRequest(
    val login: String,
    val password: String
)
