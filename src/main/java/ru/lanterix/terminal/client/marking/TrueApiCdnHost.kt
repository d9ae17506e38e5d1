/*
 * Wraps one host address string from a TrueApiCdnResponse host list.
 */
package ru.lanterix.terminal.client.marking

data class TrueApiCdnHost(val host: String)
