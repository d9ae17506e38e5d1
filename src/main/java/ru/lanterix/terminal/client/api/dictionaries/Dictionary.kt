/*
 * Carries one dictionary's endpoint path and its last sync time in epoch seconds.
 */
package ru.lanterix.terminal.client.api.dictionaries

class Dictionary(
        val id: String,
        val lastSyncTime: Long
)
