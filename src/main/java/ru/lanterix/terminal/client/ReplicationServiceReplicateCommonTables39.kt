/*
 * Delegates straight to syncOnlineOffers and returns whatever that call returns.
 */
package ru.lanterix.terminal.client

internal suspend fun ReplicationService.replicateCommonTables39() = syncOnlineOffers()
