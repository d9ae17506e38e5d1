/*
 * Pairs a table name with an optional hash string, which is null until set.
 */
package ru.lanterix.terminal.client.database

class TableHashDocument(
    val name: String,
    var hash: String? = null
)
