/*
 * Declares suspending browser open and close calls, plus a default no-op close.
 */
package com.galritec.nullterminatedstream.service.provider

interface IBrowserProvider {
    suspend fun openBrowser()

    suspend fun closeBrowser()

    suspend fun close() {}
}
