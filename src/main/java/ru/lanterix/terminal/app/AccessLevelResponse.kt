/*
 * Carries an AccessLevel and currentVersion; the other fields default to null.
 */
package ru.lanterix.terminal.app

data class AccessLevelResponse(
    val level: AccessLevel,
    val authenticatedUser: Int? = null,
    val salePlaceId: Int? = null,
    val currentVersion: String,
    val newVersion: String? = null,
)
