/*
 * Gives dictionary responses a sync time that is shown as UTC epoch seconds.
 */
package ru.lanterix.terminal.common

import com.fasterxml.jackson.annotation.JsonIgnore

import java.time.LocalDateTime
import java.time.ZoneOffset

interface DictionaryResponseInterface {
    /**
     * Returns null when syncTime is null; otherwise it reads the local time as UTC.
     */
    fun getLastSyncTime(): Long? {
        return syncTime?.toEpochSecond(ZoneOffset.UTC)
    }

    @get:JsonIgnore
    val syncTime: LocalDateTime?
}
