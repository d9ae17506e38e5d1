/*
 * Wraps a handler so that, after its Mono succeeds, the shared sync-time map stores the current
 * time for the given table.
 */
package ru.lanterix.terminal.client

import java.time.LocalDateTime

import reactor.core.publisher.Mono

@PublishedApi
internal class ReplicationServiceDictionaryRequestSkippingCheckHash2Lambda(private val body: (String) -> Mono<Any>, private val table: String) : (String) -> Mono<*> {
    /**
     * Empty completion also records the time, but an error does not.
     */
    override fun invoke(it: String): Mono<*> = body(it).doOnSuccess {
        ReplicationService.syncTimeTable[table] = LocalDateTime.now()
    }
}
