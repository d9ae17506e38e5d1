package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.OrganizationsResponse

/**
 * Выполнить отправку запроса для поиска изменений по указанной таблице.
 * Список tables указывается для расчёта необходимости синхронизации таблицы.
 * После успешного выполнения запроса вызывается service.replicateTableDone с соответствующим списком tables.
 */
internal suspend fun syncOrganizationsDictionaryRequest(
    inlineService: ReplicationService,
    tables: List<String>,
    uriPath: String,
    cls: Class<OrganizationsResponse>,
    service: ReplicationService,
): Mono<OrganizationsResponse> {
    // Empty Mono means nothing is fetched, saved or marked done when these tables need no
    // replication.
    if (!inlineService.needReplicateTable(tables)) {
        return Mono.empty()
    }
    // The path is made unversioned under /dictionaries/; the handler saves items, then marks
    // tables done.
    return inlineService.backofficeWebClientService.dictionary(
        "/dictionaries/${inlineService.unversionedUriPath(uriPath)}",
        cls,
        SyncOrganizationsResponseHandler(inlineService, tables, service),
    )
}
