/*
 * Looks up the sys-extras document for the given tenant id through the repository held in
 * application state.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.SysExtrasDocument

internal class FindSysExtrasByTenant(private val appState: ApplicationState) : (String) -> Mono<out SysExtrasDocument> {
    override fun invoke(tenantId: String) = appState.sysExtrasDocumentRepository.findByTenantId(tenantId)
}
