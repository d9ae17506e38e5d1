/*
 * Declares blocking lookups of SysExtrasDocument by tenant id or by id, with nullable single
 * results and a full list.
 */
package ru.lanterix.terminal.client.database

import lanterix.webterminal.database.AbstractDocumentDao

interface SysExtrasDocumentDao : AbstractDocumentDao<SysExtrasDocument, String> {
    fun findByTenantId(tenantId: String): SysExtrasDocument?
    override fun findById(id: String): SysExtrasDocument?
    override fun findAll(): List<SysExtrasDocument>
}
