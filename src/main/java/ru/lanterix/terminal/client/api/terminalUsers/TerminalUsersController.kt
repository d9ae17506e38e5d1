/*
 * Serves GET /terminalUsers with every stored terminal user that has an employee id, converted to
 * items and returned in one response with the "sys_user" sync time.
 */
package ru.lanterix.terminal.client.api.terminalUsers

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.TerminalUserDocumentRepository
import ru.lanterix.terminal.common.TerminalUsersResponse

@RestController
@RequestMapping("/terminalUsers")
class TerminalUsersController(
    val terminalUserDocumentRepository: TerminalUserDocumentRepository,
    val replicationService: ReplicationService
) {

    /**
     * collectList emits an empty list rather than completing empty, so an empty repository still
     * yields a response with no items.
     */
    @GetMapping
    fun terminalUsers(request: ServerHttpRequest): Mono<TerminalUsersResponse> =

                terminalUserDocumentRepository.findAll()
                    .filter { it.employeeId != null }
                    .map { it.toTerminalUserItem() }
                    .collectList()
                    .map {
                        TerminalUsersResponse(
                            items = it,
                            syncTime = ReplicationService.syncTimeTable["sys_user"]
                        )
                    }
}
