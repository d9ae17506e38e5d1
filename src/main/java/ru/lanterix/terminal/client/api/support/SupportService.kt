/*
 * Declares connection, log and container sending, and online preorder operations; only disconnect
 * doesn't suspend.
 */
package ru.lanterix.terminal.client.api.support

interface SupportService {
    fun disconnect()
    suspend fun connect(ip: String, port: Int)
    suspend fun sendLog()
    suspend fun sendContainer()
    suspend fun onlinePreorderCancelAll()
    suspend fun onlinePreorderAvailable(available: Boolean)
}
