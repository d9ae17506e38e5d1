/*
 * Logs at warn level, through the service's logger, how many templates were synchronized, using
 * the size of mapTerminalTemplates; a null response or null or empty collection logs nothing.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.TemplateResponse

class ReplicateCommonTables36Logger(private val service: ReplicationService) : (TemplateResponse?) -> Unit {

    override fun invoke(response: TemplateResponse?) {
        if ((response?.mapTerminalTemplates?.size ?: 0) > 0) {
            service.log.warn("Синхронизировано шаблонов: ${response?.mapTerminalTemplates?.size}")
        }
    }
}
