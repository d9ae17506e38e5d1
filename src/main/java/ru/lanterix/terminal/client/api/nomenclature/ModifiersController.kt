/*
 * Serves the current terminal's modifiers and modifier groups as one list, from inside the
 * backoffice access check for AccessLevel.ACTIVATED. Both collections are read by
 * applicationState.terminalId and converted to NomenclatureItemClient values. They are then merged
 * and returned with that terminal id and the "modifieritem" time from
 * ReplicationService.syncTimeTable.
 */
package ru.lanterix.terminal.client.api.nomenclature

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.app.AccessLevel
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.api.nomenclature.models.NomenclatureItemClient
import ru.lanterix.terminal.client.api.nomenclature.models.NomenclatureItemsClientResponse
import ru.lanterix.terminal.client.database.ModifierDocumentRepository
import ru.lanterix.terminal.client.database.ModifierGroupDocumentRepository

@RestController
@RequestMapping("/nomenclature/modifiers")
class ModifiersController(
        val modifierDocumentRepository: ModifierDocumentRepository,
        val modifierGroupDocumentRepository: ModifierGroupDocumentRepository,
        val replicationService: ReplicationService,
        val applicationState: ApplicationState,
        val backofficeWebClientService: BackofficeWebClientService
) {
    /**
     * Возвращает список модификаторов и групп модификаторов на основе данных в БД.
     * Перед отдачей списка проверяет уровень доступа терминала
     */
    @GetMapping
    fun modifiers(request: ServerHttpRequest): Mono<NomenclatureItemsClientResponse> {

        return backofficeWebClientService.checkAccessLevel(AccessLevel.ACTIVATED) {
            // The !! on terminalId throws NullPointerException if no terminal id is set. Because
            // it sits in the lambda, it throws only when checkAccessLevel runs the block. The cast
            // gives this Flux the element type NomenclatureItemClient, so mergeWith below can
            // accept the group elements.
            val items = modifierDocumentRepository.findAllByTerminalId(applicationState.terminalId!!)
                    .map { it.toItemClient() as NomenclatureItemClient }
            val groups = modifierGroupDocumentRepository.findAllByTerminalId(applicationState.terminalId!!)
                    .map { it.toGroupClient() }
            // mergeWith emits elements from both sources as they arrive, so items and groups may
            // interleave in any order. collectList completes only after both sources finish; for
            // example, 3 modifiers and 2 groups give one list of 5.
            items.mergeWith(groups).collectList()
                    .map { NomenclatureItemsClientResponse(applicationState.terminalId!!, it, ReplicationService.syncTimeTable["modifieritem"]) }
        }
    }
}
