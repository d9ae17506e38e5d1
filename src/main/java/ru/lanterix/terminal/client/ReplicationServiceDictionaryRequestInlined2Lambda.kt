/*
 * Wraps a string-consuming handler so the stored tables are marked replicated through the service
 * once its Mono succeeds.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

@PublishedApi
internal class ReplicationServiceDictionaryRequestInlined2Lambda(private val body: (String) -> Mono<Any>, private val service: ReplicationService, private val tables: List<String>) : (String) -> Mono<*> {
    /**
     * A failed Mono leaves the tables unmarked.
     */
    override fun invoke(it: String): Mono<*> = body(it).doOnSuccess {
        service.replicateTableDone(tables)
    }

}
