/*
 * Device search contract: a suspending start, a cancel call, and a status snapshot that can be
 * read and reset.
 */
package ru.lanterix.terminal.client.api.findDevices

interface FindDevicesService {
    suspend fun findDevices(request: DevicesLookupRequest)
    val status: DevicesLookupStatus
    fun resetStatus()
    fun cancelFindDevices()
}
