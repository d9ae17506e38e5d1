/*
 * Wraps a response handler so the tables are marked replicated after its Mono succeeds.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

internal class ReplicationServiceDictionaryRequest2Lambda(private val body: (String) -> Mono<Any>, private val service: ReplicationService, private val tables: List<String>) : (String) -> Mono<*> {
    /**
     * An error skips the marking, but empty completion still triggers it.
     */
    override fun invoke(it: String): Mono<*> = body(it).doOnSuccess {
        service.replicateTableDone(tables)
    }

}
