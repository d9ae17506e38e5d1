/*
 * Logs at warn level how many organizations a synchronization response carried.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.OrganizationsResponse

class OrganizationsCountLogger(private val replicationService: ReplicationService) :
    (OrganizationsResponse?) -> Unit {
    override fun invoke(organizations: OrganizationsResponse?) {
        // A null response or a null item list counts as zero, so no line is written.
        if ((organizations?.items?.size ?: 0) > 0) {
            replicationService.log.warn("Синхронизировано организаций: ${organizations?.items?.size}")
        }
    }
}
