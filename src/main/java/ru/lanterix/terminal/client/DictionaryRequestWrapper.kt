/*
 * Wraps a dictionary request so that, once its Mono succeeds, the given tables are passed to
 * replicateTableDone.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

class DictionaryRequestWrapper(
    private val body: ((it: Any) -> Mono<Any?>),
    private val service: ReplicationService,
    private val tables: List<String>
) : (Any) -> Mono<Any?> {
    override fun invoke(it: Any): Mono<Any?> =
        body(it).doOnSuccess { service.replicateTableDone(tables) }
}
