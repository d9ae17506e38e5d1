package ru.lanterix.terminal.client.api.tableSchemas

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.TableSchemeDocumentRepository
import ru.lanterix.terminal.common.TableSchemeResponse

@RequestMapping("/tableSchemas")
@RestController
class TableSchemasController(
    val tableSchemeDocumentRepository: TableSchemeDocumentRepository,
    val replicationService: ReplicationService
) {

    @GetMapping
    fun tableSchemas(request: ServerHttpRequest): Mono<TableSchemeResponse> {

        // Documents flagged deleted are dropped here, so the response lists only schemes that are
        // not deleted.
        val filter = tableSchemeDocumentRepository
            .findAll()
            .filter { !it.deleted }
            .map {
                it.toTableSchemeItem()
            }


        // collectList emits an empty list when nothing passes the filter, so a response is still
        // produced. syncTime is read from the "front_tablescheme" entry at that moment.
        return filter.collectList().map {
            TableSchemeResponse(
                items = it
                , syncTime = ReplicationService.syncTimeTable["front_tablescheme"]
            )
        }

    }

}
