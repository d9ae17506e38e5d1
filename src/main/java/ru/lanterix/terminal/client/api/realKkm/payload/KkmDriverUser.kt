/*
 * Identifies a user by first and last name, with an INN string that may be null.
 */
package ru.lanterix.terminal.client.api.realKkm.payload

data class KkmDriverUser(
        val firstName: String,
        val lastName: String,
        val inn: String?
)
