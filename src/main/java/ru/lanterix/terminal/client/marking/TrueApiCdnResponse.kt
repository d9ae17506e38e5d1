/*
 * A CDN reply carrying a status code, a description and a non-null list of hosts.
 */
package ru.lanterix.terminal.client.marking

data class TrueApiCdnResponse(
        val code: Int,
        val description: String,
        val hosts: List<TrueApiCdnHost>
)
