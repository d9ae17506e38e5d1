/*
 * Requests the online-interfaces dictionary only when needReplicateTable returns true for the
 * given tables; otherwise it returns Mono.empty() and makes no backoffice call.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.OnlineInterfaceResponse

suspend fun ReplicationService.onlineInterfacesDictionaryRequest(
        tables: List<String>,
        uriPath: String,
        cls: Class<*>
): Mono<OnlineInterfaceResponse> =
        if (needReplicateTable(tables))
            /**
             * The service instance is passed to the handler twice, filling two of its constructor
             * arguments.
             */
            backofficeWebClientService.dictionary(
                    "/dictionaries/${unversionedUriPath(uriPath)}",
                    cls,
                    OnlineInterfacesDictionaryHandler(this, tables, this)
            )
        else
            Mono.empty()
